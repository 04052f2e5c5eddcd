package co.belvirex.app.utils.repositories.abandoned.checkout

import co.belvirex.app.utils.enums.PaymentType

interface AbandonedCheckoutRepositoryInterface {
    /**
     * Null when no checkout was left unfinished on this device.
     */
    val isEnabled: Boolean?

    /**
     * Hands the image URLs of the checkout's products and the payment type it was started with to
     * the reminder, once the checkout is confirmed to still exist.
     */
    fun fetchAbandonedCheckout(callback: (urls: List<String>, paymentType: PaymentType?) -> Unit)
}
