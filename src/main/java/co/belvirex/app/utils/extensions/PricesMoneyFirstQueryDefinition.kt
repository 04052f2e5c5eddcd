package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the MoneyV2QueryDefinition interface using the fragmentForMoney function.
 */
object PricesMoneyFirstQueryDefinition : Storefront.MoneyV2QueryDefinition {
    /**
     * Same selection as PricesMoneySecondQueryDefinition; both delegate to fragmentForMoney.
     */
    override fun define(query: Storefront.MoneyV2Query) {
        query.fragmentForMoney()
    }
}
