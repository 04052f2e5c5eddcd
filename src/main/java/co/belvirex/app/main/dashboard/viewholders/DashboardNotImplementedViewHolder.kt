/*
 * Placeholder row for dashboard block types that have no dedicated view holder. It shows the
 * block's type name so the gap is visible on screen.
 */
package co.belvirex.app.main.dashboard.viewholders

import android.view.ViewGroup

import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardNotImplementedBinding
import co.belvirex.app.models.settings.SettingsBlock

class DashboardNotImplementedViewHolder(parent: ViewGroup) :
    BlockViewHolder(parent, R.layout.item_dashboard_not_implemented) {

    private val binding = ItemDashboardNotImplementedBinding.bind(itemView)

    // region Main
    override fun onBlockChange(block: SettingsBlock) {
        // With a null type, the text is not changed and stays as the layout or the previous bind
        // left it.
        block.type?.let {
            binding.textView.text = "The $it block type was not implemented"
        }
    }
    // endregion
}
