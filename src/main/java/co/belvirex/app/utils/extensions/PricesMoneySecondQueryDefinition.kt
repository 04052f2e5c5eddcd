package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the MoneyV2QueryDefinition interface using the fragmentForMoney function.
 */
object PricesMoneySecondQueryDefinition : Storefront.MoneyV2QueryDefinition {
    /**
     * Editing fragmentForMoney changes this selection and every other money definition.
     */
    override fun define(query: Storefront.MoneyV2Query) {
        query.fragmentForMoney()
    }
}
