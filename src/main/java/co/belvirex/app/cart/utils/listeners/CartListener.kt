package co.belvirex.app.cart.utils.listeners

/**
 * The screen hosting the cart, told when the shopper leaves the cart to go on shopping.
 */
interface CartListener {
    fun onCloseCart()
}
