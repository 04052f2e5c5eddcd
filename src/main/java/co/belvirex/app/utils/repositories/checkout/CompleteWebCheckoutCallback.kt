package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/**
 * The web checkout is completed on Shopify's checkout page: the caller gets its URL, or an error
 * when the checkout has none.
 */
internal class CompleteWebCheckoutCallback(
    private val success: ((webUrl: String) -> Unit)?,
    private val failure: (exception: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        checkout.webUrl?.let { success?.invoke(it) } ?: failure(Exception("The checkout has no web URL"))
    }
}
