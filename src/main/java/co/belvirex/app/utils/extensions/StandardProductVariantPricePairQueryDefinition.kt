/*
 * Builds price pair connection selections through fragmentForPrices, so its requested fields match
 * ProductVariantPricePairQueryDefinition exactly.
 */
package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

object StandardProductVariantPricePairQueryDefinition : Storefront.ProductVariantPricePairConnectionQueryDefinition {
    override fun define(query: Storefront.ProductVariantPricePairConnectionQuery) {
        query.fragmentForPrices()
    }
}
