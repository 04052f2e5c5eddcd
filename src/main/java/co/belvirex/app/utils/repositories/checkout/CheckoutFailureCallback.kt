package co.belvirex.app.utils.repositories.checkout

/**
 * A checkout that could not be created leaves the repository without one; the error goes to the
 * caller.
 */
internal class CheckoutFailureCallback(
    private val failure: (exception: Exception) -> Unit
) : Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        failure(exception)
    }
}
