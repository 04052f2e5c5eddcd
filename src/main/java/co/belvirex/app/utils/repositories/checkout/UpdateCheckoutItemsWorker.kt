package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/**
 * Runs once the cart has stopped changing for a moment: sends the latest cart items to the
 * checkout.
 */
class UpdateCheckoutItemsWorker(
    val owner: UpdateCheckoutItemsSuccessCallback,
    private val checkout: Checkout
) : Runnable {
    override fun run() {
        UpdateCheckoutItemsRetry(owner, this).send(checkout)
    }
}
