/*
 * Completes a checkout with a credit card. It builds the card with
 * CheckoutRepository.buildCreditCard and reads the billing address from billingAddressLiveData. It
 * then passes both, with the cart products and the selected currency, to
 * completeCheckoutWithCreditCard. Success and failure both go through CheckoutRepository's
 * native-checkout completion handlers.
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository

internal class CompleteNativeCheckoutCallback(
    private val newFailure: (exception: Exception) -> Unit,
    private val success: (() -> Unit)?
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        // If buildCreditCard returns null or no billing address is set, the data source is not
        // called, and newFailure gets a bare Exception.
        CheckoutRepository.buildCreditCard()?.let { creditCard ->
            CheckoutRepository.billingAddressLiveData.value?.let { billingAddress ->
                CheckoutRepository.checkoutDataSource.completeCheckoutWithCreditCard(
                    checkout = checkout,
                    creditCard = creditCard,
                    products = CartRepository.products,
                    billingAddress = billingAddress,
                    multiCurrency = MultiCurrencyRepository.currentSelectedCurrency,
                    success = { checkoutResponse ->
                        CheckoutRepository.onNativeCheckoutCompletedWithSuccess(checkoutResponse, success)
                    },
                    totalOwedSuccess = CompleteNativeCheckoutStep,
                    failure = { exception ->
                        CheckoutRepository.onNativeCheckoutCompletedWithFailure(exception, newFailure)
                    }
                )
            } ?: newFailure(Exception())
        } ?: newFailure(Exception())
    }
}
