/*
 * Failure callback runCancellableRequestAsSuspendAsync gives its action; errors resume the waiting
 * coroutine.
 */
package co.belvirex.app.utils.helpers

import kotlinx.coroutines.CancellableContinuation

class RunCancellableRequestFailureCallback<T>(private val cancellableContinuation: CancellableContinuation<T>) : (Throwable) -> Unit {

    /**
     * Ignored after resume or cancellation.
     */
    override fun invoke(it: Throwable) = SuspendAsyncHelper.onAsyncCallFailure(cancellableContinuation, it)

}
