/*
 * Typed readers over an event's parameters map, paired with the key constants they read. Each
 * getter looks up its key and casts with as?, so no reader throws on a wrong type.
 * getRawCollectionId prefers a plain id string over a collection model's id.
 */
package co.belvirex.app.analytics.extensions

import co.belvirex.app.analytics.models.CartItemAnalyticsModel
import co.belvirex.app.analytics.models.CheckoutAnalyticsModel
import co.belvirex.app.analytics.models.CollectionAnalyticsModel
import co.belvirex.app.analytics.models.ProductAnalyticsModel
import co.belvirex.app.analytics.models.VariantAnalyticsModel

/**
 * Keys of the parameters map that AnalyticsHelper builds for each event. A value that is missing
 * or of another type reads as null.
 */
const val PRODUCT_PARAMETER = "product"
const val VARIANT_PARAMETER = "variant"
const val CHECKOUT_PARAMETER = "checkout"
const val CHECKOUT_TYPE_PARAMETER = "checkout_type"
const val COLLECTION_PARAMETER = "collection"
const val COLLECTION_ID_PARAMETER = "collection_id"
const val CURRENCY_CODE_PARAMETER = "currency_code"
const val CART_ITEMS_PARAMETER = "cart_items"
const val BLOCK_TITLE_PARAMETER = "block_title"
const val MENU_TITLE_PARAMETER = "menu_title"
const val SEARCH_QUERY_PARAMETER = "search_query"
const val RESULTS_COUNT_PARAMETER = "results_count"
const val DISCOUNT_CODE_PARAMETER = "discount_code"
const val COUNTRY_CODE_PARAMETER = "country_code"

fun Map<String, Any>.getProduct(): ProductAnalyticsModel? = this[PRODUCT_PARAMETER] as? ProductAnalyticsModel

fun Map<String, Any>.getVariant(): VariantAnalyticsModel? = this[VARIANT_PARAMETER] as? VariantAnalyticsModel

fun Map<String, Any>.getCheckout(): CheckoutAnalyticsModel? = this[CHECKOUT_PARAMETER] as? CheckoutAnalyticsModel

fun Map<String, Any>.getCheckoutType(): String? = this[CHECKOUT_TYPE_PARAMETER] as? String

fun Map<String, Any>.getCollection(): CollectionAnalyticsModel? = this[COLLECTION_PARAMETER] as? CollectionAnalyticsModel

/**
 * The collection the product was opened from; falls back to the id of a collection model.
 */
fun Map<String, Any>.getRawCollectionId(): String? = this[COLLECTION_ID_PARAMETER] as? String ?: getCollection()?.rawId

/**
 * FacebookPropertyProvider leaves fb_currency out of its bundles when this gives null.
 */
fun Map<String, Any>.getCurrencyCode(): String? = this[CURRENCY_CODE_PARAMETER] as? String

/**
 * A missing key or a value that is not a list gives an empty list, and entries of other types are
 * dropped; a list holding two cart items and one string yields the two items.
 */
fun Map<String, Any>.getCartItems(): List<CartItemAnalyticsModel> =
    (this[CART_ITEMS_PARAMETER] as? List<*>)?.filterIsInstance<CartItemAnalyticsModel>().orEmpty()
