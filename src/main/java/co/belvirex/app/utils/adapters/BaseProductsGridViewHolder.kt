/*
 * Abstract grid item holder that handles its own clicks. The listener is set once in init and
 * reads the product field when a click happens. Subclasses must store the bound product with
 * setProduct inside setupProduct. Otherwise clicks are ignored. When a block is given, a click
 * logs the analytics event before the product is passed to the optional listener.
 */
package co.belvirex.app.utils.adapters

import android.view.View

import co.belvirex.app.models.app.ProductWithVariant
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.pokos.CollectionListFavoriteSettingsData

import com.bumptech.glide.RequestManager

/**
 * Base product grid item view holder.
 */
abstract class BaseProductsGridViewHolder(
    glideManager: RequestManager,
    private var block: SettingsBlock? = null,
    private val itemsClickListener: ItemsClickListener? = null,
    filterPlusSizeImages: Boolean = false,
    view: View
) : ProductViewHolder(glideManager, view, filterPlusSizeImages = filterPlusSizeImages) {

    private var product: ProductWithVariant? = null

    init {
        // Because the product is read at click time, one listener stays correct after the holder
        // is rebound to another item.
        itemView.setSafeOnClickListener {
            product?.product?.let { productPojo ->
                block?.let {
                    AnalyticsHelper.logFeaturedProductsGridProductClicked(it, productPojo)
                }
                itemsClickListener?.onProductClicked(productPojo)
            }
        }
    }

    /**
     * Implementations bind the views and should call setProduct so that clicks reach this item.
     */
    abstract fun setupProduct(
        product: ProductWithVariant,
        imageFill: Boolean,
        collectionListFavoriteSettingsData: CollectionListFavoriteSettingsData? = null
    )

    protected fun getProduct() = product

    protected fun setProduct(product: ProductWithVariant?) {
        this.product = product
    }
}
