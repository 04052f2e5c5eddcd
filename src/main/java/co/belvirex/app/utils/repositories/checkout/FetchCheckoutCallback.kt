/*
 * Refetches a checkout by its id. On success the response replaces CheckoutRepository.checkout
 * before the optional success sees it. Errors go to the optional failure, so they are dropped when
 * no failure is given.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

internal class FetchCheckoutCallback(
    private val success: ((checkout: Checkout) -> Unit)?,
    private val failure: ((exception: Exception) -> Unit)?
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.fetchCheckout(
            checkoutID = checkout.id,
            success = { checkoutResponse ->
                CheckoutRepository.checkout = checkoutResponse
                success?.invoke(checkoutResponse)
            },
            failure = { exception ->
                failure?.invoke(exception)
            }
        )
    }
}
