package co.belvirex.app.utils.adapterPatterns.cancellableRequest

/**
 * A request made of steps run one after another (e.g. a search whose results are then loaded):
 * cancellableRequest is the step running now, and cancelling stops it. A step started after the
 * cancel is stopped as soon as it is set.
 */
class CancellableRequestStrategy : CancellableRequest {

    private var isCancelled = false

    var cancellableRequest: CancellableRequest? = null
        set(value) {
            field = value
            if (isCancelled) value?.cancel()
        }

    override fun cancel() {
        isCancelled = true
        cancellableRequest?.cancel()
    }
}
