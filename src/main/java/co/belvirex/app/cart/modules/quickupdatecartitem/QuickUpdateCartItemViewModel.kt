package co.belvirex.app.cart.modules.quickupdatecartitem

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.modules.quickopenproduct.QuickOpenProductViewModel

/**
 * Shows a cart line's product at the line's variant; Update moves the line to the variant the
 * chosen options make, and leaves it as it is when they make none.
 */
class QuickUpdateCartItemViewModel : QuickOpenProductViewModel() {

    private var cartItem: CartItem? = null

    /**
     * Once per view model, so a recreated sheet keeps the shopper's choice.
     */
    fun setup(cartItem: CartItem) {
        if (this.cartItem != null) return
        this.cartItem = cartItem
        setupProduct(cartItem.product)
        updateSelectedVariant(cartItem.product, cartItem.variant)
    }

    fun onUpdateClicked() {
        val item = cartItem ?: return
        selectedVariant?.let { cartRepository.updateVariant(item, it) }
        updateCartEvent.call()
    }
}
