package co.belvirex.app.utils.pokos

import co.belvirex.app.models.cart.CartItem

/**
 * A checkout refused because some cart items are no longer in stock in the quantity asked; the
 * products carry the quantities still available.
 */
class OutOfStockError(val products: List<CartItem>, message: String? = null) : Exception(message)
