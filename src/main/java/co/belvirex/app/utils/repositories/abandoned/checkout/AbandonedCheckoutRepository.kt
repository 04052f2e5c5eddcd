package co.belvirex.app.utils.repositories.abandoned.checkout

import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.shopify.image
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository

/**
 * A checkout is saved locally when payment starts and dropped when it completes, so a saved one is
 * a checkout the user left unfinished. Its lines are still the cart's lines.
 */
object AbandonedCheckoutRepository : AbandonedCheckoutRepositoryInterface {

    override val isEnabled: Boolean?
        get() = PreferencesHelper.localCheckout?.let { true }

    /**
     * A checkout Shopify no longer returns is forgotten, so it is not offered again.
     */
    override fun fetchAbandonedCheckout(callback: (urls: List<String>, paymentType: PaymentType?) -> Unit) {
        val localCheckout = PreferencesHelper.localCheckout ?: return
        CheckoutRepository.fetchCheckout(localCheckout.remoteCheckout, {
            callback(CartRepository.products.mapNotNull { cartItem -> cartItem.product.image }, localCheckout.paymentType)
        }, {
            PreferencesHelper.localCheckout = null
        })
    }
}
