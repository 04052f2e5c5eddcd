package co.belvirex.app.analytics.propertyproviders

import android.os.Bundle
import co.belvirex.app.analytics.extensions.getCartItems
import co.belvirex.app.analytics.extensions.getCheckout
import co.belvirex.app.analytics.extensions.getCurrencyCode
import co.belvirex.app.analytics.extensions.getProduct
import co.belvirex.app.analytics.extensions.getVariant
import co.belvirex.app.analytics.models.CartItemAnalyticsModel
import com.google.gson.Gson

/**
 * Builds the parameter bundles of the Facebook standard events from an event's parameters map.
 * Keys are the Facebook SDK's standard parameter names; a value missing from the map is left out.
 */
class FacebookPropertyProvider(private val gson: Gson) {

    companion object {
        private const val PARAM_CONTENT_TYPE = "fb_content_type"
        private const val PARAM_CONTENT_ID = "fb_content_id"
        private const val PARAM_CONTENT = "fb_content"
        private const val PARAM_CURRENCY = "fb_currency"
        private const val PARAM_NUM_ITEMS = "fb_num_items"
        private const val PARAM_PAYMENT_INFO_AVAILABLE = "fb_payment_info_available"
        private const val PARAM_VALUE_YES = "1"
        private const val CONTENT_TYPE_PRODUCT = "product"
    }

    /**
     * The content id is the variant when one was added, else the product.
     */
    fun buildAddedToCartParams(parametersMap: Map<String, Any>): Bundle {
        return Bundle().apply {
            putString(PARAM_CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
            (parametersMap.getVariant()?.rawId ?: parametersMap.getProduct()?.rawId)?.let {
                putString(PARAM_CONTENT_ID, it)
            }
            putCurrency(parametersMap)
        }
    }

    fun buildCheckoutCreatedParams(parametersMap: Map<String, Any>): Bundle {
        return buildCartParams(parametersMap)
    }

    fun buildAddedPaymentInfoParams(): Bundle {
        return Bundle().apply {
            putString(PARAM_PAYMENT_INFO_AVAILABLE, PARAM_VALUE_YES)
        }
    }

    fun buildProductViewedParams(parametersMap: Map<String, Any>): Bundle {
        return Bundle().apply {
            putString(PARAM_CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
            parametersMap.getProduct()?.rawId?.let { putString(PARAM_CONTENT_ID, it) }
            putCurrency(parametersMap)
        }
    }

    fun buildPurchaseCompletedParams(parametersMap: Map<String, Any>): Bundle {
        return buildCartParams(parametersMap).apply {
            parametersMap.getCheckout()?.rawId?.let { putString(PARAM_CONTENT_ID, it) }
        }
    }

    /**
     * The cart lines go in as a JSON list of id, quantity and item price; the item count is the
     * sum of the quantities.
     */
    private fun buildCartParams(parametersMap: Map<String, Any>): Bundle {
        val cartItems = parametersMap.getCartItems()
        return Bundle().apply {
            putString(PARAM_CONTENT_TYPE, CONTENT_TYPE_PRODUCT)
            putString(PARAM_CONTENT, gson.toJson(cartItems.map { it.toContent() }))
            putInt(PARAM_NUM_ITEMS, cartItems.sumOf { it.count })
            putCurrency(parametersMap)
        }
    }

    private fun CartItemAnalyticsModel.toContent(): Map<String, Any> {
        return mapOf("id" to rawId, "quantity" to count, "item_price" to priceDouble)
    }

    private fun Bundle.putCurrency(parametersMap: Map<String, Any>) {
        parametersMap.getCurrencyCode()?.let { putString(PARAM_CURRENCY, it) }
    }
}
