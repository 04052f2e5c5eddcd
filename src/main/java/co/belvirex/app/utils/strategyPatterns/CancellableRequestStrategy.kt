package co.belvirex.app.utils.strategyPatterns

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest

/**
 * A request made of steps: [cancellableRequest] holds the step now running, and each step puts
 * the next one in its place, so cancelling stops whichever step is current.
 */
class CancellableRequestStrategy : CancellableRequest {
    var cancellableRequest: CancellableRequest? = null

    override fun cancel() {
        cancellableRequest?.cancel()
    }
}
