/*
 * Given a checkout, sends the email through the data source, stores the returned checkout on the
 * repository, then calls the required success hook.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

class UpdateEmailCallback(
    val email: String,
    val success: ((Checkout) -> Unit),
    val failure: ((Exception) -> Unit)
) : (Checkout) -> Unit {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.updateCheckout(
            checkout.id, email, {
                CheckoutRepository.checkout = it
                success(it)
            }, failure
        )
    }
}
