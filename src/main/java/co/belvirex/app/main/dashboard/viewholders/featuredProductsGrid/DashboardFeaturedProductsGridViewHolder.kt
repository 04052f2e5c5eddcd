/*
 * Binds a dashboard settings block to a title row and a nested product grid. The block's first
 * collection supplies three things: the title, the products handed to FeaturedProductsGridAdapter,
 * and the target of the view-all tap. The adapter is created and attached once per holder, so
 * later binds only swap its block and products.
 */
package co.belvirex.app.main.dashboard.viewholders.featuredProductsGrid

import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.main.databinding.ItemDashboardFeaturedProductsGridBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.adapters.FeaturedProductsGridAdapter
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.shopify.getFilteredTitle
import co.belvirex.app.utils.extensions.shopify.getProductsItems
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager

class DashboardFeaturedProductsGridViewHolder(
    glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
    parent: ViewGroup
) : BlockViewHolder(parent, R.layout.item_dashboard_featured_products_grid) {

    private val binding = ItemDashboardFeaturedProductsGridBinding.bind(itemView)
    /**
     * One adapter lives as long as the holder and is reused on every bind. The same click listener
     * serves both the grid items and the view-all link.
     */
    private val adapter = FeaturedProductsGridAdapter(glideManager, itemsClickListener)

    init {
        setupRecyclerView()
    }

    override fun onBlockChange(block: SettingsBlock) {
        // The block is handed over before the empty check, so the adapter holds the new block even
        // when no collection follows.
        adapter.block = block

        // Only the block's first collection is shown; with none, the last bind's is cleared.
        val collection = block.collectionsObjects.firstOrNull() ?: run {
            adapter.products = emptyList()
            binding.collectionTitle.text = null
            binding.viewAll.setOnClickListener(null)
            return
        }

        adapter.products = collection.getProductsItems()

        binding.collectionTitle.text = collection.getFilteredTitle()
        // The lambda captures this bind's collection. Each bind replaces or clears the listener,
        // so a tap opens the collection of the block bound last.
        binding.viewAll.setSafeOnClickListener {
            itemsClickListener.onCollectionClicked(collection)
        }
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
    }
}
