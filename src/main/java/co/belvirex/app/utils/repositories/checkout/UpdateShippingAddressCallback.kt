/*
 * Given a checkout, sends the shipping address through the data source. On success, it stores the
 * returned checkout, logs an analytics event, and then calls the optional success hook.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.utils.analytics.AnalyticsHelper

class UpdateShippingAddressCallback(
    val address: CheckoutAddress,
    val success: ((Checkout) -> Unit)?,
    val failure: ((Exception) -> Unit)
) : (Checkout) -> Unit {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.updateCheckout(
            checkout.id, address, {
                CheckoutRepository.checkout = it
                // The analytics event reads the address from the server's returned checkout, not
                // from the address that was sent.
                AnalyticsHelper.logAddedShippingInfo(it.shippingCheckoutAddress.address)
                success?.invoke(it)
            }, failure
        )
    }
}
