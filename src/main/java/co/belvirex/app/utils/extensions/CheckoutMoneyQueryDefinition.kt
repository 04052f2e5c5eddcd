package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the MoneyV2QueryDefinition interface using the fragmentForMoney function.
 */
object CheckoutMoneyQueryDefinition : Storefront.MoneyV2QueryDefinition {
    /**
     * Stateless singleton, so one instance serves every checkout money field selection.
     */
    override fun define(query: Storefront.MoneyV2Query) {
        query.fragmentForMoney()
    }
}
