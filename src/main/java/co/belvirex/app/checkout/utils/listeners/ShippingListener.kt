/*
 * Taps reported by CheckoutAdapter for the shipping address and method.
 */
package co.belvirex.app.checkout.utils.listeners

interface ShippingListener {
    fun onShippingAddressClicked()
    fun onShippingMethodClicked()
}
