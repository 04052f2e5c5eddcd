/*
 * Given a checkout, sends its note update through the repository's data source, then stores the
 * returned checkout before calling the optional success hook.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

class UpdateCheckoutNoteCallback(
    val note: String,
    val success: ((Checkout) -> Unit)?,
    val failure: ((Exception) -> Unit)
) : (Checkout) -> Unit {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.updateCheckoutNote(
            checkout.id, note, {
                CheckoutRepository.checkout = it
                success?.invoke(it)
            }, failure
        )
    }
}
