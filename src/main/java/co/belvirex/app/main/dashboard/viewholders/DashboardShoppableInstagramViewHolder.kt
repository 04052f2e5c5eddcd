/*
 * Shows a horizontal strip of FourSixty items inside a dashboard block. One FourSixtyAdapter is
 * attached to the recycler view at construction. Each block change then replaces the adapter's
 * items. The same listener serves both the header's view-all button and the adapter's items.
 */
package co.belvirex.app.main.dashboard.viewholders

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.foursixty.utils.adapters.FourSixtyAdapter
import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardShoppableInstagramBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.extensions.setSafeOnClickListener

import com.bumptech.glide.RequestManager

class DashboardShoppableInstagramViewHolder(
    parent: ViewGroup,
    glideManager: RequestManager,
    listener: FourSixtyListener
) : BlockViewHolder(parent, R.layout.item_dashboard_shoppable_instagram) {

    private val binding = ItemDashboardShoppableInstagramBinding.bind(itemView)
    private val adapter = FourSixtyAdapter(glideManager, listener)

    init {
        binding.viewAll.setSafeOnClickListener(ViewAllClick(listener))
        binding.fourSixtyRecyclerView.run {
            // The qualified reference is needed because a bare `adapter` inside `run` would
            // resolve to the RecyclerView's own adapter property.
            adapter = this@DashboardShoppableInstagramViewHolder.adapter
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        }
    }

    override fun onBlockChange(block: SettingsBlock) {
        // Two block models become three items, with ViewAll last. Zero models still leave a lone
        // ViewAll entry. The explicit type argument widens the list so ViewAll can be added.
        adapter.setFourSixtyItems(block.fourSixtyModels.map {
            FourSixtyItem.Model(
                it,
                block.multiplier
            )
        }.toMutableList<FourSixtyItem>().apply { add(FourSixtyItem.ViewAll()) })
    }
}
