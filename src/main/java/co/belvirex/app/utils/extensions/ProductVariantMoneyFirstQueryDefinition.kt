package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the MoneyV2QueryDefinition interface using the fragmentForMoney function.
 */
object ProductVariantMoneyFirstQueryDefinition : Storefront.MoneyV2QueryDefinition {
    /**
     * Uses fragmentForMoney, so it gets the same fields as the other money definitions.
     */
    override fun define(query: Storefront.MoneyV2Query) {
        query.fragmentForMoney()
    }
}
