package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/** Success callback for updating the checkout items. */
internal class UpdateCheckoutItemsResultCallback(
    private val owner: UpdateCheckoutItemsRetry
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        // The parent's success runs before the stored checkout is updated.
        owner.parent.success?.invoke()
        CheckoutRepository.checkout = checkout
    }
}
