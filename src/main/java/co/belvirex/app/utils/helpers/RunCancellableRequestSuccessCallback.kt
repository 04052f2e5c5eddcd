package co.belvirex.app.utils.helpers

import kotlinx.coroutines.CancellableContinuation

class RunCancellableRequestSuccessCallback<T>(private val cancellableContinuation: CancellableContinuation<T>) : (T) -> Unit {

    /**
     * Goes through onAsyncCallSuccess, so a result after completion or cancellation is ignored.
     */
    override fun invoke(it: T) = SuspendAsyncHelper.onAsyncCallSuccess(cancellableContinuation, it)

}
