/*
 * Holds a row of collection tiles for one dashboard block. The adapter is attached once at
 * creation. Each bind passes the block and then its full collection list, in that order, so the
 * redraw started by the collections setter already reads the new block's hideTitles flag.
 */
package co.belvirex.app.main.dashboard.viewholders.multiCollectionsCircles

import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.main.databinding.ItemDashboardMultiCollectionsCirclesBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager

class DashboardMultiCollectionsCirclesViewHolder(
    glideManager: RequestManager,
    itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : BlockViewHolder(parent, R.layout.item_dashboard_multi_collections_circles) {

    private val binding = ItemDashboardMultiCollectionsCirclesBinding.bind(itemView)
    private val adapter = DashboardMultiCollectionsCirclesAdapter(glideManager, itemsClickListener)

    init {
        binding.recyclerView.adapter = adapter
    }

    override fun onBlockChange(block: SettingsBlock) {
        adapter.block = block
        adapter.collections = block.collectionsObjects
    }
}
