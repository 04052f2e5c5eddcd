/*
 * Builds price pair connection selections through fragmentForPrices, the same fields that
 * StandardProductVariantPricePairQueryDefinition requests.
 */
package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

object ProductVariantPricePairQueryDefinition : Storefront.ProductVariantPricePairConnectionQueryDefinition {
    override fun define(query: Storefront.ProductVariantPricePairConnectionQuery) {
        query.fragmentForPrices()
    }
}
