/*
 * Forwards selected analytics events to a BelvirexTrackerAPI tracker, reading products, variants,
 * checkouts, collections and currency codes out of each event's parameter map. setup must run
 * first: until it creates the tracker, every call is skipped by the safe calls and deviceId is
 * null. trackEvent routes each supported event to one private helper and ignores all others,
 * including plain CHECKOUT_CREATED, since only the V2 event is handled here. User identity sent to
 * the tracker is the Shopify user id, set on login and reset to null by clearUserData.
 */
package co.belvirex.app.analytics.managers

import android.content.Context
import co.belvirex.app.analytics.enums.AnalyticsEvents
import co.belvirex.app.analytics.extensions.getCheckout
import co.belvirex.app.analytics.extensions.getCheckoutType
import co.belvirex.app.analytics.extensions.getCollection
import co.belvirex.app.analytics.extensions.getCurrencyCode
import co.belvirex.app.analytics.extensions.getProduct
import co.belvirex.app.analytics.extensions.getRawCollectionId
import co.belvirex.app.analytics.extensions.getVariant
import com.belvirex.tracker.metrics.BelvirexTrackerAPI

class BelvirexTrackerAnalyticsManager(
    private val baseUrl: String?,
) : AnalyticsManager {

    private var tracker: BelvirexTrackerAPI? = null

    val deviceId: String?
        get() = tracker?.distinctId

    /**
     * Passes the application context rather than the given one, together with the baseUrl given at
     * construction, which may be null.
     */
    override fun setup(context: Context, appId: String, appLauncherSource: String?) {
        tracker = BelvirexTrackerAPI.getInstance(
            context = context.applicationContext,
            appId = appId,
            appLauncherSource = appLauncherSource,
            baseUrl = baseUrl,
        )
    }

    override fun setupLoggedInUser(userEmail: String, shopifyUserId: String) {
        tracker?.setShopifyUserId(shopifyUserId)
    }

    override fun updateAppLaunchSource(appLauncherSource: String?) {
        tracker?.updateSource(appLauncherSource)
    }

    override fun trackEvent(event: AnalyticsEvents, parameters: Map<String, Any>) {
        when (event) {
            AnalyticsEvents.ADDED_TO_CART -> trackAddedToCart(parameters)

            AnalyticsEvents.CHECKOUT_CREATED_V2 -> trackCheckoutCreated(parameters)

            // Both Google Pay taps are reported as completed purchases, using the same checkout
            // and currency lookup.
            AnalyticsEvents.PURCHASE_COMPLETED,
            AnalyticsEvents.CART_GOOGLE_PAY_TAPPED,
            AnalyticsEvents.PRODUCT_GOOGLE_PAY_TAPPED,
            -> trackPurchaseCompleted(parameters)

            AnalyticsEvents.COLLECTION_VIEWED -> trackCollectionViewed(parameters)

            AnalyticsEvents.PRODUCT_VIEWED -> trackProductViewed(parameters)

            else -> return // do not track
        }
    }

    override fun clearUserData() {
        tracker?.setShopifyUserId(null)
    }

    private fun trackAddedToCart(parameters: Map<String, Any>) {
        // A product and a variant are both required; if either is missing from the map, nothing is
        // sent.
        val product = parameters.getProduct() ?: return
        val variant = parameters.getVariant() ?: return

        tracker?.trackAddedToCart(
            product.rawId,
            product.title,
            product.type,
            variant.rawId,
            variant.name,
            variant.priceDouble,
        )
    }

    private fun trackCheckoutCreated(parametersMap: Map<String, Any>) {
        // Only a missing checkout stops the event. The currency code is passed on as the getter
        // returns it, even when null, and so is the checkout type.
        val checkout = parametersMap.getCheckout() ?: return
        val checkoutCurrency = parametersMap.getCurrencyCode()
        val checkoutType = parametersMap.getCheckoutType()

        tracker?.trackCheckoutCreated(
            checkoutCurrency,
            checkout.paymentDueDouble,
            checkoutType,
            checkout.rawId,
        )
    }

    private fun trackPurchaseCompleted(parametersMap: Map<String, Any>) {
        // Without a checkout nothing is sent; a null currency code is still passed through.
        val checkout = parametersMap.getCheckout() ?: return
        val checkoutCurrency = parametersMap.getCurrencyCode()

        tracker?.trackPurchaseCompleted(
            checkout.rawId,
            checkoutCurrency,
            checkout.paymentDueDouble,
        )
    }

    private fun trackCollectionViewed(parametersMap: Map<String, Any>) {
        // A collection is required; otherwise nothing is sent.
        val collection = parametersMap.getCollection() ?: return

        tracker?.trackCollectionViewed(
            collection.rawId,
            collection.title,
        )
    }

    private fun trackProductViewed(parametersMap: Map<String, Any>) {
        // Unlike the other helpers, nothing returns early here. Once the tracker exists the event
        // is always sent, with null product fields when no product is in the map.
        val collectionId = parametersMap.getRawCollectionId()
        val product = parametersMap.getProduct()

        tracker?.trackProductViewed(
            collectionId = collectionId,
            productId = product?.rawId,
            productName = product?.title,
            productCategory = product?.type,
            productPrice = product?.priceDouble,
        )
    }
}
