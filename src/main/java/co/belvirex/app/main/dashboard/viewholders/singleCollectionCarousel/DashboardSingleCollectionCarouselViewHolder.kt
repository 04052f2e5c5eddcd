/*
 * Binds a dashboard settings block to a titled product list for one collection. Each onBlockChange
 * builds a fresh DashboardSingleCollectionCarouselAdapter, fills it with that collection's
 * products, and wires viewAll to the shared ItemsClickListener. glideManager and
 * itemsClickListener live as long as the holder and are handed to every new adapter.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel

import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.main.databinding.ItemDashboardSingleCollectionCarouselBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.shopify.getFilteredTitle
import co.belvirex.app.utils.extensions.shopify.getProductsItems
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager

class DashboardSingleCollectionCarouselViewHolder(
    private val glideManager: RequestManager,
    val itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : BlockViewHolder(parent, R.layout.item_dashboard_single_collection_carousel) {

    /**
     * The binding is made once from itemView, so every rebind reuses the same child views.
     */
    private val binding = ItemDashboardSingleCollectionCarouselBinding.bind(itemView)

    override fun onBlockChange(block: SettingsBlock) {
        // Only the first collection in the block is shown. With no collections the previous bind's
        // products, title and click handler are cleared.
        block.collectionsObjects.firstOrNull()?.let { collection ->
            val adapter = DashboardSingleCollectionCarouselAdapter(glideManager, collection, itemsClickListener, block)
            // The adapter gets its products before it is attached, so its items are already in
            // place when the RecyclerView first uses it.
            adapter.products = collection.getProductsItems()

            binding.recyclerView.adapter = adapter
            binding.collectionTitle.text = collection.getFilteredTitle()
            // The lambda captures this bind's collection and block and is replaced on each rebind,
            // so a click always reports what is currently shown.
            binding.viewAll.setSafeOnClickListener {
                itemsClickListener.onClickViewCollection(collection, this, block)
            }
        } ?: run {
            binding.recyclerView.adapter = null
            binding.collectionTitle.text = null
            binding.viewAll.setOnClickListener(null)
        }
    }
}
