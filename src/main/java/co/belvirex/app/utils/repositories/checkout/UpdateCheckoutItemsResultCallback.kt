package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/** Success callback for updating the checkout items. */
internal class UpdateCheckoutItemsResultCallback(
    private val owner: UpdateCheckoutItemsRetry
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        // The stored checkout is updated before the parent's success runs.
        CheckoutRepository.checkout = checkout
        owner.parent.success?.invoke()
    }
}
