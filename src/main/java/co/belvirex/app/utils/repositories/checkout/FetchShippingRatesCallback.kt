package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

internal class FetchShippingRatesCallback(
    private val success: ((List<*>?) -> Unit)?,
    private val failure: (exception: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.fetchShippingRates(
            checkoutID = checkout.id,
            success = { checkoutResponse ->
                CheckoutRepository.checkout = checkoutResponse
                success?.invoke(CheckoutRepository.getFilteredShippingRates(checkoutResponse.shippingRates))
            },
            failure = failure
        )
    }
}
