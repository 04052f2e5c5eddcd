/*
 * Base RecyclerView adapter for product grids, where subclasses supply onCreateViewHolder. Binding
 * hands each ProductWithVariant to the holder's setupProduct together with the current imageFill
 * and favorites data. It then installs a click handler that logs a grid-click analytics event when
 * a block is set and forwards the product to itemsClickListener. When the last position is bound,
 * it tells the optional scrollBottomListener so that more items can be loaded.
 */
package co.belvirex.app.utils.adapters

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.app.ProductWithVariant
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.ScrollBottomListener
import co.belvirex.app.utils.pokos.CollectionListFavoriteSettingsData

/**
 * Base products adapter class.
 */
abstract class BaseProductsGridAdapter(
    protected val itemsClickListener: ItemsClickListener,
    private val scrollBottomListener: ScrollBottomListener? = null
) : RecyclerView.Adapter<BaseProductsGridViewHolder>() {

    /**
     * When this is null, clicks are not logged to analytics but are still forwarded.
     */
    var block: SettingsBlock? = null
    /**
     * Changing this rebinds all items, so every visible card uses the new image fill.
     */
    var imageFill = true
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Setting this does not notify the adapter, so it takes effect only on the next bind.
     */
    var collectionListFavoriteSettingsData: CollectionListFavoriteSettingsData? = null

    /**
     * Single place to set new data set.
     */
    var products: List<ProductWithVariant> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = products.size

    /**
     * getOrNull skips binding when the position is outside the current list.
     */
    override fun onBindViewHolder(viewHolder: BaseProductsGridViewHolder, position: Int) {
        products.getOrNull(position)?.let { productWithVariant ->
            viewHolder.setupProduct(
                productWithVariant,
                imageFill,
                collectionListFavoriteSettingsData
            )

            // Installed on each bind, so the handler captures the product now shown at this
            // position.
            viewHolder.itemView.setSafeOnClickListener {
                block?.let { block ->
                    AnalyticsHelper.logFeaturedProductsGridProductClicked(
                        block,
                        productWithVariant.product
                    )
                }
                itemsClickListener.onProductClicked(productWithVariant.product)
            }

            // With 20 products, binding position 19 fires onBottomReached, and rebinding that row
            // fires it again.
            if (position == products.lastIndex) {
                // The last item is displayed, we might want to request loading the next items data.
                scrollBottomListener?.onBottomReached()
            }
        }
    }
}
