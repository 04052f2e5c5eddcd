package co.belvirex.app.utils.dataSources.promobanner

import co.belvirex.app.models.cart.CartItem
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.parse.ParseCloud
import com.shopify.buy3.Storefront

/**
 * Sends the cart with the store's promo banners to a Parse cloud function, which answers with the
 * cart lines priced after the promos. Each store has its own function.
 */
abstract class BasePromoBannerDataSource {

    /**
     * One line of the cloud function's answer. discountedPrice is the total of the line;
     * discounts lists the applied promos, entries separated by ";;;" and fields by ";", the title
     * second.
     */
    class PromoBannerCartItem(
        @SerializedName("id") @Expose val id: String?,
        @SerializedName("quantity") @Expose val quantity: Int?,
        @SerializedName("discounted_price") @Expose val discountedPrice: String?,
        @SerializedName("discounts") @Expose val discounts: String?
    )

    companion object {
        private const val DISCOUNTED_PRICE_ATTRIBUTE = "_discounted_price"
        private const val DISCOUNTS_ATTRIBUTE = "_discounts"
    }

    protected abstract val cloudFunctionName: String

    private val gson by lazy { Gson() }

    /**
     * Each line goes with its variant id, quantity, unit price and the handles of its product's
     * collections, which the promos match on.
     */
    fun formatCartDiscountJson(products: List<CartItem>, subTotal: Double, itemsCount: Int): Map<String, Any> {
        return mapOf(
            "items" to products.map { cartItem ->
                mapOf(
                    "id" to cartItem.variant.id.toString(),
                    "quantity" to cartItem.count,
                    "price" to cartItem.price.toDouble(),
                    "collections" to cartItem.product.collections?.edges?.mapNotNull { it?.node?.handle }.orEmpty()
                )
            },
            "subtotal" to subTotal,
            "item_count" to itemsCount
        )
    }

    fun updateCartWithPromoBanners(options: Map<String, Any>, onSuccess: (Any?) -> Unit, onError: (Exception) -> Unit) {
        ParseCloud.callFunctionInBackground<Any>(cloudFunctionName, options) { result, exception ->
            if (exception == null) onSuccess(result) else onError(exception)
        }
    }

    /**
     * The answer is either the list of lines or an object holding it under "items", as parsed
     * JSON or as its text.
     */
    fun deserializeCartItemsFromPromoBannerJSON(result: Any?): List<PromoBannerCartItem> {
        val json: JsonElement = if (result is String) JsonParser.parseString(result) else gson.toJsonTree(result)
        val items = if (json.isJsonObject) json.asJsonObject.get("items") else json
        return gson.fromJson<List<PromoBannerCartItem>>(items, object : TypeToken<List<PromoBannerCartItem>>() {}.type).orEmpty()
    }

    /**
     * Lines whose variant Shopify did not return are dropped. A line without a quantity counts one.
     */
    fun cartItemsFromDeserializedItems(items: List<PromoBannerCartItem>, variants: List<Storefront.ProductVariant>): List<CartItem> {
        return items.mapNotNull { item ->
            variants.find { it.id.toString() == item.id }?.let { variant ->
                val customAttributes = HashMap<String, String>()
                item.discountedPrice?.let { customAttributes[DISCOUNTED_PRICE_ATTRIBUTE] = it }
                item.discounts?.let { customAttributes[DISCOUNTS_ATTRIBUTE] = it }
                CartItem(variant.product, variant, item.quantity ?: 1, customAttributes)
            }
        }
    }
}
