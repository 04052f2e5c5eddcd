/*
 * Shows a fixed list of Storefront products as half-width FeaturedProductsGridItemViewHolder
 * cells. Setting products redraws the grid. Each bind fills the cell, and a click logs analytics
 * when a block is present and then opens the product with the block's first collection id. Binding
 * the last position tells the scroll listener that the bottom was reached.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setWidthAsHalf
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.ScrollBottomListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class FeaturedProductsGridAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
    private val scrollBottomListener: ScrollBottomListener? = null,
    private val showQuickAdd: Boolean = false,
) : RecyclerView.Adapter<FeaturedProductsGridItemViewHolder>() {

    /**
     * Holders copy the block when they are created, but clicks read the current value. A later
     * change therefore reaches click handling at once, while existing holders keep the old block.
     */
    var block: SettingsBlock? = null
    var products = listOf<Storefront.Product>()
        set(value) {
            field = value
            // Every assignment redraws the whole list, with no diffing, even when the new list is
            // equal to the old one.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeaturedProductsGridItemViewHolder {
        return FeaturedProductsGridItemViewHolder(
            glideManager = glideManager,
            parent = parent,
            block = block,
            itemsClickListener = itemsClickListener,
            showQuickAdd = showQuickAdd
        ).apply {
            itemView.setWidthAsHalf()
        }
    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: FeaturedProductsGridItemViewHolder, position: Int) {
        // getOrNull makes a position outside the current list bind nothing.
        products.getOrNull(position)?.let { product ->
            holder.setupProductView(product)

            holder.itemView.setSafeOnClickListener {
                block?.let { AnalyticsHelper.logFeaturedProductsGridProductClicked(it, product) }

                // With no block or no collections, no collection id is passed.
                itemsClickListener.onProductClicked(product, block?.collectionsObjects?.firstOrNull()?.id?.toString())
            }
            // This fires on each bind of the last item. For example, with 6 products, every time
            // position 5 is bound or rebound, not just once.
            if (position == products.lastIndex) {
                scrollBottomListener?.onBottomReached()
            }
        }

    }

}
