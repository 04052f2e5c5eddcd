package co.belvirex.app.utils.repositories.checkout

/**
 * Passes the error on when the caller gave a failure callback, and drops it otherwise.
 */
internal class FetchCheckoutFailureCallback(
    private val failure: ((exception: Exception) -> Unit)?
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        failure?.invoke(exception)
    }
}
