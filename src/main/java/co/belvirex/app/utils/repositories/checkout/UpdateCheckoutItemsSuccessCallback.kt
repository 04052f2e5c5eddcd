/*
 * Turns each checkout returned from an items update into one delayed worker, using state shared on
 * CheckoutRepository: the in-flight request, the pending worker and its handler.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

class UpdateCheckoutItemsSuccessCallback(
    val success: (() -> Unit)?, val error: (() -> Unit)?
) : (Checkout) -> Unit {
    override fun invoke(checkout: Checkout) {
        // Debounce: drop any pending request and worker, then schedule a new one after 500 ms
        CheckoutRepository.updateCheckoutItemsRequest?.cancel()
        CheckoutRepository.updateCheckoutItemsWorker?.let {
            // Removing a worker from the handler only stops it if it has not started running yet.
            CheckoutRepository.updateCheckoutItemsHandler.removeCallbacks(it)
        }
        CheckoutRepository.updateCheckoutItemsWorker = UpdateCheckoutItemsWorker(this, checkout)
        CheckoutRepository.updateCheckoutItemsWorker?.let {
            // If another checkout arrives within 500 ms, this worker is removed before it runs, so
            // only the latest checkout is processed.
            CheckoutRepository.updateCheckoutItemsHandler.postDelayed(it, 500)
        }
    }

}
