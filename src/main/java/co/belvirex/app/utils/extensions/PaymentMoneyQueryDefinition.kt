package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the MoneyV2QueryDefinition interface using the fragmentForMoney function.
 */
object PaymentMoneyQueryDefinition : Storefront.MoneyV2QueryDefinition {
    /**
     * Selects the same money fields as CheckoutMoneyQueryDefinition, through fragmentForMoney.
     */
    override fun define(query: Storefront.MoneyV2Query) {
        query.fragmentForMoney()
    }
}
