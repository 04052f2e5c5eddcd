/*
 * Removes one applied gift card, given by its ID, from a checkout through the data source. The
 * returned checkout replaces CheckoutRepository.checkout before success runs, so that callback
 * reads the updated state, and errors are passed to failure unchanged.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import com.shopify.graphql.support.ID

internal class RemoveGiftCardCallback(
    private val giftCardId: ID,
    private val success: () -> Unit,
    private val failure: (exception: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.removeGiftCard(
            appliedGiftCardId = giftCardId,
            checkoutID = checkout.id,
            success = { checkoutResponse ->
                CheckoutRepository.checkout = checkoutResponse
                success.invoke()
            },
            failure = { exception ->
                failure.invoke(exception)
            }
        )
    }
}
