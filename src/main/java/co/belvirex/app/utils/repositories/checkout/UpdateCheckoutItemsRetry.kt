package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/**
 * One attempt at replacing the checkout's lines with the pending cart items; a newer attempt
 * cancels it through [CheckoutRepository.updateCheckoutItemsRequest].
 */
internal class UpdateCheckoutItemsRetry(
    val parent: UpdateCheckoutItemsSuccessCallback,
    private val worker: UpdateCheckoutItemsWorker
) {
    fun send(checkout: Checkout) {
        CheckoutRepository.updateCheckoutItemsRequest = CheckoutRepository.checkoutDataSource.updateCheckoutItems(
            checkout.id,
            CheckoutRepository.pendingCheckoutItemsUpdate,
            UpdateCheckoutItemsResultCallback(this),
            UpdateCheckoutItemsWorkerErrorCallback(worker)
        )
    }
}
