package co.belvirex.app.utils.helpers

import kotlinx.coroutines.CancellableContinuation

class RunAsyncSuccessCallback<T>(private val cancellableContinuation: CancellableContinuation<T>) : (T) -> Unit {

    /**
     * Forwards to onAsyncCallSuccess, so a result reported after the coroutine has finished or
     * been cancelled is dropped.
     */
    override fun invoke(it: T) = SuspendAsyncHelper.onAsyncCallSuccess(cancellableContinuation, it)

}
