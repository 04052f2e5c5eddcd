/*
 * Completes a checkout through completeFreeCheckout. Unlike the credit card route, it takes no
 * card or billing address, only the checkout and CartRepository's products. Both outcomes go
 * through CheckoutRepository's native-checkout completion handlers, which receive the caller's
 * optional success or its failure.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.repositories.cart.CartRepository

internal class CompleteFreeCheckoutCallback(
    private val success: (() -> Unit)?,
    private val failure: (exception: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.completeFreeCheckout(
            checkout = checkout,
            products = CartRepository.products,
            success = { checkoutResponse ->
                CheckoutRepository.onNativeCheckoutCompletedWithSuccess(checkoutResponse, success)
            },
            failure = { exception ->
                CheckoutRepository.onNativeCheckoutCompletedWithFailure(exception, failure)
            }
        )
    }
}
