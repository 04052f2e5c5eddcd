package co.belvirex.app.utils.adapterPatterns.cancellableRequest

/**
 * Stands for a request that was refused before it started, so the caller still gets something to
 * cancel; there is nothing running to stop.
 */
class CancellableDummyRequestAdapter : CancellableRequest {

    override fun cancel() = Unit
}
