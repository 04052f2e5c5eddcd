package co.belvirex.app.utils.adapterPatterns.cancellableRequest

/**
 * A started request that can be cancelled.
 */
interface CancellableRequest {
    fun cancel()
}
