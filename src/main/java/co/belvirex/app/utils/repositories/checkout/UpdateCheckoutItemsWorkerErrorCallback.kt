/*
 * When the delayed items worker fails, calls its owner's error hook if one is set, then logs the
 * exception.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.utils.Logger

class UpdateCheckoutItemsWorkerErrorCallback(private val worker: UpdateCheckoutItemsWorker):
    (Exception) -> Unit {
    override fun invoke(it: Exception) {
        worker.owner.error?.invoke()
        Logger.logError("updateCheckoutItems", it.localizedMessage, it)
    }

}
