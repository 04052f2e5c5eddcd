package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/**
 * The checkout Shopify finished calculating replaces the repository's checkout.
 */
internal object PollForCheckoutCallback : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkout = checkout
    }
}
