/*
 * Removes the discount code from a checkout by id through the data source. On success the returned
 * checkout replaces CheckoutRepository.checkout before the required success callback runs, and
 * errors go to failure.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

internal class RemoveDiscountCallback(
    private val success: () -> Unit,
    private val failure: (exception: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.removeDiscountCode(
            checkoutID = checkout.id,
            success = { checkoutResponse ->
                CheckoutRepository.checkout = checkoutResponse
                success.invoke()
            },
            failure = { exception ->
                failure.invoke(exception)
            }
        )
    }
}
