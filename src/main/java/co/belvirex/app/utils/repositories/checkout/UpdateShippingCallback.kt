/*
 * Given a checkout, sends the chosen shipping rate through the data source. On success, it stores
 * the returned checkout and calls the optional success hook.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.ShippingRate

class UpdateShippingCallback(
    val shippingRate: ShippingRate,
    val success: ((Checkout) -> Unit)?,
    val failure: ((Exception) -> Unit)
) : (Checkout) -> Unit {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.updateCheckout(
            checkout.id, shippingRate, {
                // The repository's checkout is updated before success runs, so the hook sees the
                // new state.
                CheckoutRepository.checkout = it
                success?.invoke(it)
            }, failure
        )
    }
}
