package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/**
 * A new checkout becomes the repository's checkout before the caller's success runs with it.
 */
internal class CheckoutSuccessCallback(
    private val success: (checkout: Checkout) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkout = checkout
        success(checkout)
    }
}
