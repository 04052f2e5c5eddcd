package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the [Storefront.CheckoutQueryDefinition] interface
 * using the [fragmentForCheckout] function.
 */
object PaymentCheckoutQueryDefinition : Storefront.CheckoutQueryDefinition {
    /**
     * The whole checkout selection lives in fragmentForCheckout, so field changes belong there.
     */
    override fun define(query: Storefront.CheckoutQuery) {
        query.fragmentForCheckout()
    }
}
