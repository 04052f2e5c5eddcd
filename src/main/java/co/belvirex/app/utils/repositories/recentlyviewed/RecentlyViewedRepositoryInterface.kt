/*
 * Stores viewed products and returns them through success or failure callbacks, each paired with a
 * variant id.
 */
package co.belvirex.app.utils.repositories.recentlyviewed

import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.shopify.buy3.Storefront

interface RecentlyViewedRepositoryInterface {
    fun saveItem(product: Storefront.Product)

    /**
     * The viewed products, most recent first.
     */
    fun getItems(success: (List<ProductWithVariantId>) -> Unit, failure: (Throwable) -> Unit)
}
