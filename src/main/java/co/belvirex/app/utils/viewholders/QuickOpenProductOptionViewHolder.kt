/*
 * Shows one product option as a titled row holding a nested RecyclerView of its values. Each bind
 * sets the title and hands the option to one shared adapter. It then scrolls to the selected
 * value, and a null name leaves the title's placeholder empty.
 */
package co.belvirex.app.utils.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R
import co.belvirex.app.databinding.ItemQuickAddOptionsCategoryBinding
import co.belvirex.app.modules.quickopenproduct.QuickOpenProductViewModel
import co.belvirex.app.utils.adapters.QuickOpenOptionValueAdapter
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem

class QuickOpenProductOptionViewHolder(
    parent: ViewGroup,
    private val viewModel: QuickOpenProductViewModel,
    view: View = parent.inflate(R.layout.item_quick_add_options_category)
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemQuickAddOptionsCategoryBinding.bind(itemView)

    /**
     * The adapter is attached to the RecyclerView on its first read, so later binds reuse it
     * instead of replacing it.
     */
    private val adapter by lazy {
        QuickOpenOptionValueAdapter(viewModel).apply {
            binding.recyclerView.adapter = this
        }
    }

    fun bind(productOption: QuickOpenProductOptionViewItem) {
        binding.titleLabel.text =
            itemView.context.getString(
                R.string.select_your,
                productOption.name?.lowercase() ?: ""
            )

        adapter.productOption = productOption

        // indexOfFirst returns -1 when nothing is selected, which skips the scroll. A selected
        // third value scrolls to position 2.
        val selectedIndex = productOption.values.indexOfFirst { it.isSelected }
        if (selectedIndex >= 0) {
            binding.recyclerView.smoothScrollToPosition(selectedIndex)
        }
    }
}
