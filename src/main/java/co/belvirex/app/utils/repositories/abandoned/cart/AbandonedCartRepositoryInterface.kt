package co.belvirex.app.utils.repositories.abandoned.cart

interface AbandonedCartRepositoryInterface {
    /**
     * True while the cart left from an earlier visit holds items.
     */
    val isEnabled: Boolean

    fun shouldShowAbandonedDialog(): Boolean

    /**
     * Hands the image URLs of the cart's products to the reminder.
     */
    fun checkAbandonedCart(callback: (urls: List<String>) -> Unit)
}
