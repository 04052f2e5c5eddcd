/*
 * Sends the app's analytics events, each with a map of parameters, to every registered
 * AnalyticsManager. setup builds a Facebook manager and a tracker manager, and must run before any
 * logging: managers start empty, so earlier calls reach no manager. Each log method turns its
 * models into parameters and goes through trackEvent, which drops null values. Events that carry a
 * currency read it from MultiCurrencyRepository when they are logged. The tracker manager is also
 * kept on its own so its device id can be read.
 */
package co.belvirex.app.utils.analytics

import android.content.Context
import co.belvirex.app.R
import co.belvirex.app.analytics.enums.AnalyticsEvents
import co.belvirex.app.analytics.extensions.BLOCK_TITLE_PARAMETER
import co.belvirex.app.analytics.extensions.CART_ITEMS_PARAMETER
import co.belvirex.app.analytics.extensions.CHECKOUT_PARAMETER
import co.belvirex.app.analytics.extensions.COLLECTION_ID_PARAMETER
import co.belvirex.app.analytics.extensions.COLLECTION_PARAMETER
import co.belvirex.app.analytics.extensions.COUNTRY_CODE_PARAMETER
import co.belvirex.app.analytics.extensions.CURRENCY_CODE_PARAMETER
import co.belvirex.app.analytics.extensions.DISCOUNT_CODE_PARAMETER
import co.belvirex.app.analytics.extensions.MENU_TITLE_PARAMETER
import co.belvirex.app.analytics.extensions.PRODUCT_PARAMETER
import co.belvirex.app.analytics.extensions.RESULTS_COUNT_PARAMETER
import co.belvirex.app.analytics.extensions.SEARCH_QUERY_PARAMETER
import co.belvirex.app.analytics.extensions.VARIANT_PARAMETER
import co.belvirex.app.analytics.managers.AnalyticsManager
import co.belvirex.app.analytics.managers.BelvirexTrackerAnalyticsManager
import co.belvirex.app.analytics.managers.FacebookAnalyticsManager
import co.belvirex.app.analytics.models.CheckoutAnalyticsModel
import co.belvirex.app.analytics.models.CollectionAnalyticsModel
import co.belvirex.app.analytics.models.VariantAnalyticsModel
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.models.settings.SettingsMenu
import co.belvirex.app.utils.extensions.shopify.currencyPrice
import co.belvirex.app.utils.extensions.shopify.toProductAnalyticsModel
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import com.shopify.buy3.Storefront
import java.math.BigDecimal

/**
 * Fans every event out to all analytics managers. Until setup runs there are no managers, so
 * events logged before then are dropped.
 */
object AnalyticsHelper : AnalyticsInterface {

    /**
     * Empty until setup runs; each event goes to these managers in list order.
     */
    private var managers: List<AnalyticsManager> = emptyList()
    /**
     * Kept apart from managers only to read its device id. It stays null until the public setup
     * runs, and the internal setup leaves it as it was.
     */
    private var belvirexTrackerAnalyticsManager: BelvirexTrackerAnalyticsManager? = null

    /**
     * The tracker's endpoint comes from the belvirex_tracker_url string resource. The Facebook
     * manager is first in the list, so it gets each event before the tracker.
     */
    override fun setup(context: Context, appId: String) {
        val belvirexTracker = BelvirexTrackerAnalyticsManager(context.getString(R.string.belvirex_tracker_url))
        belvirexTrackerAnalyticsManager = belvirexTracker
        setup(context, appId, listOf(FacebookAnalyticsManager(), belvirexTracker))
    }

    /**
     * Replaces the managers with the given ones and sets each up with the stored launch source.
     */
    internal fun setup(context: Context, appId: String, analyticsManagers: List<AnalyticsManager>) {
        // A second call replaces the earlier managers instead of adding to them.
        managers = analyticsManagers
        // Read once here and passed to each manager's setup.
        val appLauncherSource = PreferencesHelper.appLauncherSourceType
        managers.forEach { it.setup(context, appId, appLauncherSource) }
    }

    /**
     * Reads the stored launch source again, so managers get whatever PreferencesHelper holds now.
     */
    override fun updateAppLaunchSource() {
        val appLauncherSource = PreferencesHelper.appLauncherSourceType
        managers.forEach { it.updateAppLaunchSource(appLauncherSource) }
    }

    /**
     * Null until setup has run.
     */
    fun getDeviceIdFromBelvirexTracker(): String? = belvirexTrackerAnalyticsManager?.deviceId

    /**
     * Hands the signed-in customer to every manager, then logs the event.
     */
    fun logSignInSignUp() {
        val userEmail = UserRepository.userEmail
        val shopifyUserId = UserRepository.userRawId
        // Both the email and the raw id are needed. If either one is missing, the managers are not
        // told of the user, but the event is still tracked.
        if (userEmail != null && shopifyUserId != null) {
            managers.forEach { it.setupLoggedInUser(userEmail, shopifyUserId) }
        }
        trackEvent(AnalyticsEvents.SIGN_IN_SIGN_UP)
    }

    /**
     * collectionId may be null; the parameter is then left out.
     */
    fun logProductViewed(product: Storefront.Product, collectionId: String?) {
        trackEvent(
            AnalyticsEvents.PRODUCT_VIEWED,
            PRODUCT_PARAMETER to product.toProductAnalyticsModel(),
            COLLECTION_ID_PARAMETER to collectionId,
            CURRENCY_CODE_PARAMETER to currencyCode
        )
    }

    /**
     * The variant is sent twice, as its own model and inside the one-line cart list, so a manager
     * reading either parameter sees it.
     */
    fun logAddedToCart(cartItem: CartItem) {
        trackEvent(
            AnalyticsEvents.ADDED_TO_CART,
            PRODUCT_PARAMETER to cartItem.product.toProductAnalyticsModel(),
            VARIANT_PARAMETER to VariantAnalyticsModel(
                RawIdHelper.rawId(cartItem.variant),
                cartItem.variant.title,
                cartItem.variant.currencyPrice
            ),
            CART_ITEMS_PARAMETER to listOf(cartItem.toCartItemAnalyticsModel()),
            CURRENCY_CODE_PARAMETER to currencyCode
        )
    }

    /**
     * Sends only the product, without the currency that product views carry.
     */
    fun logFavoritedItem(product: Storefront.Product) {
        trackEvent(AnalyticsEvents.FAVORITED_ITEM, PRODUCT_PARAMETER to product.toProductAnalyticsModel())
    }

    /**
     * A results count of zero is still sent, since only null values are dropped.
     */
    fun logProductSearch(query: String, resultsCount: Int) {
        trackEvent(
            AnalyticsEvents.PRODUCT_SEARCHED,
            SEARCH_QUERY_PARAMETER to query,
            RESULTS_COUNT_PARAMETER to resultsCount
        )
    }

    /**
     * Only the event name is sent, with no parameters.
     */
    fun logCartOpened() {
        trackEvent(AnalyticsEvents.CART_OPENED)
    }

    fun logLeftMenuTapped() {
        trackEvent(AnalyticsEvents.LEFT_MENU_TAPPED)
    }

    fun logLeftMenuItemClicked(settingsMenu: SettingsMenu) {
        trackEvent(AnalyticsEvents.LEFT_MENU_ITEM_CLICKED, MENU_TITLE_PARAMETER to settingsMenu.title)
    }

    fun logSingleCollectionCardProductClicked(block: SettingsBlock, product: Storefront.Product) {
        trackBlockProductClicked(AnalyticsEvents.SINGLE_COLLECTION_CARD_PRODUCT_CLICKED, block, product)
    }

    fun logSingleCollectionCarouselProductClicked(block: SettingsBlock, product: Storefront.Product) {
        trackBlockProductClicked(AnalyticsEvents.SINGLE_COLLECTION_CAROUSEL_PRODUCT_CLICKED, block, product)
    }

    fun logFeaturedProductsGridProductClicked(block: SettingsBlock, product: Storefront.Product) {
        trackBlockProductClicked(AnalyticsEvents.FEATURED_PRODUCTS_GRID_PRODUCT_CLICKED, block, product)
    }

    fun logSingleCollectionCarouselCollectionClicked(block: SettingsBlock, collection: Storefront.Collection) {
        trackBlockCollectionClicked(AnalyticsEvents.SINGLE_COLLECTION_CAROUSEL_COLLECTION_CLICKED, block, collection)
    }

    fun logCollectionsCarouselCollectionClicked(block: SettingsBlock, collection: Storefront.Collection) {
        trackBlockCollectionClicked(AnalyticsEvents.COLLECTIONS_CAROUSEL_COLLECTION_CLICKED, block, collection)
    }

    fun logMultipleCollectionsCirclesCollectionClicked(block: SettingsBlock, collection: Storefront.Collection) {
        trackBlockCollectionClicked(AnalyticsEvents.MULTIPLE_COLLECTIONS_CIRCLES_COLLECTION_CLICKED, block, collection)
    }

    /**
     * A null address, or one without a country code, sends only the currency.
     */
    fun logAddedShippingInfo(address: Storefront.MailingAddress?) {
        trackEvent(
            AnalyticsEvents.ADDED_SHIPPING_INFO,
            COUNTRY_CODE_PARAMETER to address?.countryCodeV2?.toString(),
            CURRENCY_CODE_PARAMETER to currencyCode
        )
    }

    fun logAddedPaymentInfo() {
        trackEvent(AnalyticsEvents.ADDED_PAYMENT_INFO)
    }

    /**
     * The whole cart goes with the code, read at the time of the call.
     */
    fun logDiscountApplied(cartRepository: CartRepositoryInterface, discountCode: String) {
        trackEvent(
            AnalyticsEvents.DISCOUNT_APPLIED,
            DISCOUNT_CODE_PARAMETER to discountCode,
            CART_ITEMS_PARAMETER to cartRepository.products.map { it.toCartItemAnalyticsModel() },
            CURRENCY_CODE_PARAMETER to currencyCode
        )
    }

    /**
     * The cart is read before it is cleared, so the purchase carries the bought lines. The amount
     * is what was due on the checkout, or its total when nothing was due.
     */
    fun logPurchaseCompleted(checkout: Checkout, cartRepository: CartRepositoryInterface, id: String) {
        // Example: a paymentDueV2 of 25.00 gives 25.00 whatever the total. With no paymentDueV2
        // and a total of 40.00 it gives 40.00. With neither, zero is sent.
        val paymentDue = checkout.paymentDueV2?.amountAsDecimal ?: checkout.total?.amountAsDecimal ?: BigDecimal.ZERO
        trackEvent(
            AnalyticsEvents.PURCHASE_COMPLETED,
            CHECKOUT_PARAMETER to CheckoutAnalyticsModel(id, paymentDue),
            CART_ITEMS_PARAMETER to cartRepository.products.map { it.toCartItemAnalyticsModel() },
            CURRENCY_CODE_PARAMETER to currencyCode
        )
    }

    /**
     * A getter rather than a stored value, so each event carries the currency selected when it is
     * logged.
     */
    private val currencyCode: String
        get() = MultiCurrencyRepository.currentSelectedCurrency

    /**
     * Shared by the home-block product taps; only the event differs between them.
     */
    private fun trackBlockProductClicked(event: AnalyticsEvents, block: SettingsBlock, product: Storefront.Product) {
        trackEvent(
            event,
            BLOCK_TITLE_PARAMETER to block.title,
            PRODUCT_PARAMETER to product.toProductAnalyticsModel()
        )
    }

    /**
     * A collection is sent as its raw id and title, not as the whole Shopify object.
     */
    private fun trackBlockCollectionClicked(event: AnalyticsEvents, block: SettingsBlock, collection: Storefront.Collection) {
        trackEvent(
            event,
            BLOCK_TITLE_PARAMETER to block.title,
            COLLECTION_PARAMETER to CollectionAnalyticsModel(RawIdHelper.rawId(collection), collection.title)
        )
    }

    /**
     * Parameters with a null value are left out of the map every manager receives.
     */
    private fun trackEvent(event: AnalyticsEvents, vararg parameters: Pair<String, Any?>) {
        // One map per event, and the same map goes to every manager in the loop.
        val parametersMap = HashMap<String, Any>()
        // Example: the pairs (PRODUCT, model) and (COLLECTION_ID, null) give a map holding only
        // the product key. A later pair with the same key overwrites an earlier one.
        parameters.forEach { (key, value) -> value?.let { parametersMap[key] = it } }
        managers.forEach { it.trackEvent(event, parametersMap) }
    }
}
