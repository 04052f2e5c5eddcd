package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.models.checkout.Checkout

/**
 * Once the shipping address is on the checkout, the same address becomes the billing address.
 */
internal class UpdateShippingAndBillingAddressCallback(
    private val success: () -> Unit
) : Function1<Checkout, Unit> {
    override fun invoke(checkout: Checkout) {
        CheckoutRepository.updateBillingAddress(checkout.shippingCheckoutAddress)
        success()
    }
}
