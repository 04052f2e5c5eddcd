/*
 * Fetches shipping rates for a checkout by id. The returned checkout replaces
 * CheckoutRepository.checkout, and the caller gets its shippingRates only after
 * CheckoutRepository's getFilteredShippingRates has filtered them.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.ShippingRate

internal class FetchShippingRatesCallback(
    private val success: ((List<ShippingRate>) -> Unit)?,
    private val failure: (exception: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.fetchShippingRates(
            checkoutID = checkout.id,
            success = { checkoutResponse ->
                CheckoutRepository.checkout = checkoutResponse
                success?.invoke(with(CheckoutRepository) { checkoutResponse.shippingRates.getFilteredShippingRates() })
            },
            failure = failure
        )
    }
}
