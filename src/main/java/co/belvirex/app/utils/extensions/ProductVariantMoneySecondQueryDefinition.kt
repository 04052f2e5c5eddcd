package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the MoneyV2QueryDefinition interface using the fragmentForMoney function.
 */
object ProductVariantMoneySecondQueryDefinition : Storefront.MoneyV2QueryDefinition {
    /**
     * Identical to ProductVariantMoneyFirstQueryDefinition; both delegate to fragmentForMoney for
     * their fields.
     */
    override fun define(query: Storefront.MoneyV2Query) {
        query.fragmentForMoney()
    }
}
