/*
 * Renders a dashboard block as a titled card with a scaled carousel of one collection's products.
 * The carousel's scroll and scale behaviour is configured once in init. Each onBlockChange takes
 * the block's first collection, sets the title and the View All tap, and builds a fresh
 * DashboardSingleCollectionCardAdapter. That adapter carries the block and the collection's
 * plus-size flag, so no product list survives from one bind to the next.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCard

import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.main.databinding.ItemDashboardSingleCollectionCardBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.shopify.getFilteredTitle
import co.belvirex.app.utils.extensions.shopify.isPlusSize
import co.belvirex.app.utils.extensions.shopify.getProductsItems
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront
import com.yarolegovich.discretescrollview.transform.Pivot
import com.yarolegovich.discretescrollview.transform.ScaleTransformer

class DashboardSingleCollectionCardViewHolder(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
    parent: ViewGroup,
) : BlockViewHolder(parent, R.layout.item_dashboard_single_collection_card) {

    private val binding = ItemDashboardSingleCollectionCardBinding.bind(itemView)

    init {
        setupRecyclerView()
    }

    override fun onBlockChange(block: SettingsBlock) {
        val collection = block.collectionsObjects.firstOrNull()
        // A block without collections yields an empty list, leaving the carousel empty.
        val productsItems: List<Storefront.Product> = collection?.getProductsItems() ?: listOf()

        // Re-set on each bind so the tap refers to the current collection; with no collection the
        // tap does nothing.
        binding.viewAll.setSafeOnClickListener {
            if (collection != null) {
                itemsClickListener.onCollectionClicked(collection)
            }
        }

        binding.collectionTitle.text = collection?.getFilteredTitle()

        // A missing collection counts as not plus size; the flag reaches the adapter, its item
        // holders and the product click callback.
        val filterPlusSizeImages = collection?.isPlusSize ?: false
        val adapter = DashboardSingleCollectionCardAdapter(glideManager, itemsClickListener, block, filterPlusSizeImages)
        adapter.products = productsItems
        binding.recyclerView.adapter = adapter
        // Starts on the second product so the first stays visible beside the centered card; it
        // runs after the adapter is set so there are items to scroll to.
        binding.recyclerView.scrollToPosition(1)
    }

    /**
     * Configures the scroll view to show scaled cards around a centered item.
     */
    private fun setupRecyclerView() {
        binding.recyclerView.apply {
            // Keeps three extra items laid out beyond the visible area.
            setOffscreenItems(3)
            setOverScrollEnabled(true)
            // Cards shrink toward 85% as they move away from the center, scaling about their own
            // center, and reach full size only when centered.
            setItemTransformer(
                ScaleTransformer.Builder()
                    .setMaxScale(1.0f)
                    .setMinScale(0.85f)
                    .setPivotX(Pivot.X.CENTER)
                    .setPivotY(Pivot.Y.CENTER)
                    .build()
            )
        }
    }
}
