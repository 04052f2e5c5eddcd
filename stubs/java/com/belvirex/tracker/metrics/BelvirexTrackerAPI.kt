// Stand-in for the maker's tracker library (com.belvirex.tracker is not served): it records the
// events it is given, each with the app, the device's distinct id, the launch source and the
// Shopify user, for the endpoint at its base URL.
package com.belvirex.tracker.metrics

import android.content.Context
import java.util.UUID

class BelvirexTrackerAPI private constructor(
    context: Context,
    private val appId: String,
    private var appLauncherSource: String?,
    private val baseUrl: String?,
) {

    /** One tracked event: its name and properties, and the base URL it is meant for. */
    data class Event(val name: String, val properties: Map<String, Any?>, val baseUrl: String?)

    /** Made once per install and kept in shared preferences. */
    val distinctId: String

    private var shopifyUserId: String? = null
    private val recorded = mutableListOf<Event>()

    /** The events tracked so far, oldest first. */
    val events: List<Event> get() = synchronized(recorded) { recorded.toList() }

    init {
        val preferences = context.getSharedPreferences("belvirex_tracker", Context.MODE_PRIVATE)
        distinctId = preferences.getString("distinct_id", null)
            ?: UUID.randomUUID().toString().also { preferences.edit().putString("distinct_id", it).apply() }
    }

    fun setShopifyUserId(shopifyUserId: String?) {
        this.shopifyUserId = shopifyUserId
    }

    fun updateSource(appLauncherSource: String?) {
        this.appLauncherSource = appLauncherSource
    }

    fun trackAddedToCart(
        productId: String?,
        productName: String?,
        productCategory: String?,
        variantId: String?,
        variantName: String?,
        variantPrice: Double?,
    ) {
        track(
            "added_to_cart",
            "product_id" to productId,
            "product_name" to productName,
            "product_category" to productCategory,
            "variant_id" to variantId,
            "variant_name" to variantName,
            "variant_price" to variantPrice,
        )
    }

    fun trackCheckoutCreated(currency: String?, total: Double?, checkoutType: String?, checkoutId: String?) {
        track("checkout_created", "currency" to currency, "total" to total, "checkout_type" to checkoutType, "checkout_id" to checkoutId)
    }

    fun trackPurchaseCompleted(checkoutId: String?, currency: String?, total: Double?) {
        track("purchase_completed", "checkout_id" to checkoutId, "currency" to currency, "total" to total)
    }

    fun trackCollectionViewed(collectionId: String?, collectionTitle: String?) {
        track("collection_viewed", "collection_id" to collectionId, "collection_title" to collectionTitle)
    }

    fun trackProductViewed(
        collectionId: String?,
        productId: String?,
        productName: String?,
        productCategory: String?,
        productPrice: Double?,
    ) {
        track(
            "product_viewed",
            "collection_id" to collectionId,
            "product_id" to productId,
            "product_name" to productName,
            "product_category" to productCategory,
            "product_price" to productPrice,
        )
    }

    private fun track(name: String, vararg properties: Pair<String, Any?>) {
        val common = mapOf(
            "app_id" to appId,
            "distinct_id" to distinctId,
            "source" to appLauncherSource,
            "shopify_user_id" to shopifyUserId,
        )
        synchronized(recorded) {
            recorded.add(Event(name, common + properties, baseUrl))
        }
    }

    companion object {
        private val instances = mutableMapOf<String, BelvirexTrackerAPI>()

        /** One tracker per app id; a later call for the same app gets the same tracker. */
        @JvmStatic
        fun getInstance(context: Context, appId: String, appLauncherSource: String?, baseUrl: String?): BelvirexTrackerAPI =
            synchronized(instances) {
                instances.getOrPut(appId) { BelvirexTrackerAPI(context, appId, appLauncherSource, baseUrl) }
            }
    }
}
