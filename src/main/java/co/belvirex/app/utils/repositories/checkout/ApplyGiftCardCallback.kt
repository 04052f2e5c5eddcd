package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import java.math.BigDecimal

internal class ApplyGiftCardCallback(
    private val giftCard: String,
    private val success: ((remainingBalance: BigDecimal) -> Unit)?,
    private val failure: (exception: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.checkoutDataSource.applyGiftCard(
            giftCardCode = giftCard,
            checkoutID = checkout.id,
            success = {
                CheckoutRepository.checkout = it
                // we expect there to be only one gift card already valid to apply to the order
                val remainingBalance = CheckoutRepository.checkout?.appliedGiftCards?.firstOrNull()
                    ?.balance?.amount?.let {
                        // BigDecimal throws NumberFormatException if the amount is not a decimal
                        // string.
                        BigDecimal(it)
                    }

                // if the response is a success, we should expect a valid remaining balance returned
                if (remainingBalance != null) success?.invoke(remainingBalance) else failure(Exception())
            },
            failure = failure
        )
    }
}
