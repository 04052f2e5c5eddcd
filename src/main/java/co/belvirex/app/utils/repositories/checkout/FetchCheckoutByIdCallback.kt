package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/**
 * Hands a checkout fetched by id to the caller only; the repository's own checkout stays as it
 * is.
 */
internal class FetchCheckoutByIdCallback(
    private val success: (checkout: Checkout) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        success(checkout)
    }
}
