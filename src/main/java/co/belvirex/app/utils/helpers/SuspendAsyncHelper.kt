package co.belvirex.app.utils.helpers

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Use these helpers when creating suspend functions to transform callback-based async to
 * coroutine suspend async functions.
 */
object SuspendAsyncHelper {

    /**
     * Run a cancellable request as a suspend async function.
     */
    suspend fun <T, R : Throwable> runCancellableRequestAsSuspendAsync(action: (success: (T) -> Unit, failure: (R) -> Unit) -> CancellableRequest): T =
            suspendCancellableCoroutine { cancellableContinuation ->

                // Holds the request so the handler can reach it once it has been started.
                val cancellableRequestRef = Ref.ObjectRef<CancellableRequest>()
                // Starts as null, so a cancellation that arrives before action returns finds no
                // request in the ref yet.
                cancellableRequestRef.element = null

                // Invoke the handler when the coroutine is cancelled.
                cancellableContinuation.invokeOnCancellation(RunCancellableRequestCancelHandler(cancellableRequestRef))

                // Call cancellable request lambda function.
                cancellableRequestRef.element = action(
                        RunCancellableRequestSuccessCallback(cancellableContinuation),
                        RunCancellableRequestFailureCallback(cancellableContinuation))

                // A cancellation that came while the request was starting found none: cancel it now.
                if (cancellableContinuation.isCancelled) cancellableRequestRef.element?.cancel()

            }

    /**
     * Run a non-cancellable request as a suspend async function.
     */
    suspend fun <T, R : Throwable> runAsSuspendAsync(action: (success: (T) -> Unit, failure: (R) -> Unit) -> Unit): T =
            suspendCancellableCoroutine { cancellableContinuation ->

                // Call lambda function.
                action(
                        RunAsyncSuccessCallback(cancellableContinuation),
                        RunAsyncFailureCallback(cancellableContinuation)
                )

            }

    /**
     * Convert a coroutine into callback function
     */
    fun <T> coroutineToCallback(action: suspend CoroutineScope.() -> T,
                                success: (T) -> Unit,
                                error: ((Throwable)-> Unit)? = null) {

        // A new scope on the main thread with nothing holding it, so the work is never cancelled
        // from outside and runs on even after the caller is gone.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // success runs inside the try, so an exception it throws is also passed to error.
                success(action.invoke(this))
            } catch (ex: Exception) {
                // Only Exception is caught, including CancellationException. When error is null,
                // the failure is silently dropped.
                error?.invoke(ex)
            }
        }

    }

    /**
     * Called when an async call was successful.
     */
    internal fun <T> onAsyncCallSuccess(cancellableContinuation: CancellableContinuation<T>, response: T) {
        // Invoke coroutine success callback.
        if (cancellableContinuation.isActive) {
            // A second callback, or one arriving after cancellation, finds the continuation
            // inactive and is ignored instead of resuming twice.
            cancellableContinuation.resume(response)
        }
    }

    /**
     * Called when an async call was not successful.
     */
    internal fun <T> onAsyncCallFailure(cancellableContinuation: CancellableContinuation<T>, exception: Throwable) {
        // Invoke coroutine failure callback.
        if (cancellableContinuation.isActive) {
            // Same guard as for success, so only the first result or failure reaches the
            // coroutine.
            cancellableContinuation.resumeWithException(exception)
        }
    }

}
