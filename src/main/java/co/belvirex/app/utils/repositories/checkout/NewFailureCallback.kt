/*
 * Wraps a failure handler so that CheckoutRepository.creditCard is set to null before the error is
 * passed on.
 */
package co.belvirex.app.utils.repositories.checkout

internal class NewFailureCallback(
    private val failure: (exception: Exception) -> Unit
): Function1<Exception, Unit> {
    override fun invoke(exception: Exception) {
        CheckoutRepository.creditCard = null
        failure.invoke(exception)
    }
}
