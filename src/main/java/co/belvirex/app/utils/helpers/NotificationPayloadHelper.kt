package co.belvirex.app.utils.helpers

import android.os.Bundle

/**
 * Reads the data of a push notification, which reaches the launch intent as extras. A push can
 * name a product, a variant or a collection to open, or ask for the cart ("showCart", sent as
 * the text "true" or as a boolean).
 */
class NotificationPayloadHelper(extras: Bundle) {

    val productId: String? = extras.readString(PRODUCT_ID_KEY)

    val variantId: String? = extras.readString(VARIANT_ID_KEY)

    val collectionId: String? = extras.readString(COLLECTION_ID_KEY)

    val showCart: Boolean = when (val value = extras.get(SHOW_CART_KEY)) {
        is Boolean -> value
        is String -> value.trim().toBoolean()
        else -> false
    }

    private fun Bundle.readString(key: String): String? = get(key)?.toString()?.takeIf { it.isNotBlank() }

    companion object {
        private const val PRODUCT_ID_KEY = "product_id"
        private const val VARIANT_ID_KEY = "variant_id"
        private const val COLLECTION_ID_KEY = "collection_id"
        private const val SHOW_CART_KEY = "showCart"
    }
}
