/*
 * Hosts the collections carousel for one dashboard block. One adapter is created per holder and
 * wired once in init, together with page snapping and a circle indicator. Each new block then
 * replaces the adapter's block and collection list and reattaches the indicator.
 */
package co.belvirex.app.main.dashboard.viewholders.collectionsCarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.main.databinding.ItemDashboardCollectionsCarouselBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager

class DashboardCollectionsCarouselViewHolder(
    glideManager: RequestManager,
    itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : BlockViewHolder(parent, R.layout.item_dashboard_collections_carousel) {

    private val binding = ItemDashboardCollectionsCarouselBinding.bind(itemView)
    private val adapter = DashboardCollectionsCarouselAdapter(glideManager, itemsClickListener)

    init {
        setupRecyclerView()
    }

    override fun onBlockChange(block: SettingsBlock) {
        // The order matters: block first, so that items rebound by the collections setter read its
        // overlays, then the indicator once the list has changed.
        adapter.block = block
        adapter.collections = block.collectionsObjects
        binding.circleIndicator.reattach()
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
        // Snapping makes scrolling settle on one collection at a time.
        PagerSnapHelper().attachToRecyclerView(binding.recyclerView)
        binding.circleIndicator.attachToRecyclerView(binding.recyclerView)
    }
}
