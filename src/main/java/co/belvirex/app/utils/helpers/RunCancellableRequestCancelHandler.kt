package co.belvirex.app.utils.helpers

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import kotlin.jvm.internal.Ref

/**
 * Cancels the request held in the ref when the coroutine is cancelled. A cancellation that comes
 * before the request was started finds the ref empty and does nothing.
 */
class RunCancellableRequestCancelHandler(private val cancellableRequestRef: Ref.ObjectRef<CancellableRequest>) : (Throwable?) -> Unit {

    override fun invoke(cause: Throwable?) {
        cancellableRequestRef.element?.cancel()
    }

}
