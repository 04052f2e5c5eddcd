package co.belvirex.app.utils.adapterPatterns.cancellableRequest

/**
 * Handed back when no request was started, so the caller still holds something it can cancel.
 */
class CancellableDummyRequestAdapter : CancellableRequest {
    override fun cancel() {
        // No request was started, so there is nothing to stop.
    }
}
