/*
 * Taps reported by CheckoutAdapter for the payment and billing areas.
 */
package co.belvirex.app.checkout.utils.listeners

interface CreditCardListener {
    fun paymentLayoutClick()
    fun billingAddressLayoutClick()
}
