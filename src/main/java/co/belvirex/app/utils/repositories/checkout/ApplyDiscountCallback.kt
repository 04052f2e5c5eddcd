/*
 * Applies a discount code to a checkout by one of two routes: codes for which
 * FreeGiftRepository.shouldAddFreeGift is true go through its addFreeGiftDiscountCode, and all
 * other codes go through the current checkoutDataSource. Both routes pass the returned checkout
 * and the optional success to CheckoutRepository.onDiscountCodeApplied, and their failures go
 * straight to the caller's failure.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.repositories.freegift.FreeGiftRepository

internal class ApplyDiscountCallback(
    private val discountCode: String,
    private val success: ((discountCode: String) -> Unit)?,
    private val failure: (e: Exception) -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        if (FreeGiftRepository.shouldAddFreeGift(discountCode)) {
            FreeGiftRepository.addFreeGiftDiscountCode(
                discountCode = discountCode,
                checkout = checkout,
                success = { checkoutResponse ->
                    CheckoutRepository.onDiscountCodeApplied(discountCode, checkoutResponse, success)
                },
                failure = failure
            )
        } else {
            CheckoutRepository.checkoutDataSource.applyDiscount(
                discountCode = discountCode,
                checkoutID = checkout.id,
                success = { checkoutResponse ->
                    CheckoutRepository.onDiscountCodeApplied(discountCode, checkoutResponse, success)
                },
                failure = failure
            )
        }
    }
}
