/*
 * Keeps CheckoutRepository in step with cart item changes, first switching the data source if
 * needed, then updating the checkout's items or clearing the repository.
 */
package co.belvirex.app.utils.repositories.checkout

import androidx.lifecycle.Observer
import co.belvirex.app.models.cart.CartItem

internal object CheckoutItemsObserver : Observer<List<CartItem>?> {
    override fun onChanged(list: List<CartItem>?) {
        if (CheckoutRepository.ignoreNextCheckoutUpdate) {
            // The flag is reset here, so it skips only one change.
            CheckoutRepository.ignoreNextCheckoutUpdate = false
            return
        }

        val cartItems = list ?: emptyList()

        if (with(CheckoutRepository) { cartItems.shouldSwitchDataSource() }) {
            CheckoutRepository.switchDataSource()
        }

        // Update checkout when cart items change.
        if (cartItems.isNotEmpty() && CheckoutRepository.checkout != null) {
            CheckoutRepository.updateCheckoutItems(cartItems)
        } else {
            // Reached for a null or empty list, or when no checkout exists yet.
            CheckoutRepository.clear()
        }
    }
}
