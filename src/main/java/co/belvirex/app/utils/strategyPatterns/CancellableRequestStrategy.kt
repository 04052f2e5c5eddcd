package co.belvirex.app.utils.strategyPatterns

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest

/**
 * A request made of steps: [cancellableRequest] holds the step now running, and each step puts
 * the next one in its place, so cancelling stops whichever step is current. A step set after the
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
