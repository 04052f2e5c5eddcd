/*
 * Fills a Storefront credit card query's field selection by calling fragmentForCreditCard on it.
 */
package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

object PaymentCreditCardQueryDefinition : Storefront.CreditCardQueryDefinition {
    override fun define(query: Storefront.CreditCardQuery) {
        query.fragmentForCreditCard()
    }
}
