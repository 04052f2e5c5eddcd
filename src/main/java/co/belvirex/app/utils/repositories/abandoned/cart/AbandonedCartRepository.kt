package co.belvirex.app.utils.repositories.abandoned.cart

import co.belvirex.app.utils.extensions.shopify.image
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface

/**
 * Reminds of a cart that still holds items, at most once per run of the app.
 */
object AbandonedCartRepository : AbandonedCartRepositoryInterface {

    private val cartRepository: CartRepositoryInterface = CartRepository

    private var wasDialogShown = false

    override val isEnabled: Boolean
        get() = cartRepository.itemsCount > 0

    override fun shouldShowAbandonedDialog(): Boolean = !wasDialogShown

    /**
     * Products without an image are left out of the URLs; the reminder counts as shown from here on.
     */
    override fun checkAbandonedCart(callback: (urls: List<String>) -> Unit) {
        wasDialogShown = true
        callback(cartRepository.products.mapNotNull { it.product.image })
    }
}
