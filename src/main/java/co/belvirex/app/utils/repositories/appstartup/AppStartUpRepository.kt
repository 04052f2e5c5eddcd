/*
 * Runs the app's startup sequence against Parse, Firebase, Shopify and several repositories, all
 * injected with singleton defaults so tests can swap them. The caller's suspend call initializes
 * Parse, reads the current app id, loads the application record into the shared configuration and
 * sets up analytics. It then starts registration-token syncing and Shopify setup as two coroutines
 * in the caller's scope and awaits both. Only after that do currency, cart, topic subscription and
 * Algolia start, so those steps can rely on the configuration's app and shop values already being
 * assigned.
 */
package co.belvirex.app.utils.repositories.appstartup

import android.app.Application
import android.content.Context

import androidx.annotation.VisibleForTesting

import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.dataSources.parse.ConfigDataSource
import co.belvirex.app.utils.dataSources.parse.ConfigDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelperInterface
import co.belvirex.app.utils.dataSources.shopify.shop.ShopDataSource
import co.belvirex.app.utils.dataSources.shopify.shop.ShopDataSourceInterface
import co.belvirex.app.utils.extensions.isInstantApp
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.helpers.SuspendAsyncHelper
import co.belvirex.app.utils.repositories.algoliainitializer.AlgoliaInitializerRepository
import co.belvirex.app.utils.repositories.algoliainitializer.AlgoliaInitializerRepositoryInterface
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepositoryInterface
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepositoryInterface
import co.belvirex.app.utils.repositories.parsestartup.ParseStartUpRepository
import co.belvirex.app.utils.repositories.parsestartup.ParseStartUpRepositoryInterface
import co.belvirex.app.utils.sailthru.Sailthru

import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.messaging.FirebaseMessaging

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

/**
 * This repository is used to initialize all the app components for BelvirexBaseApplication
 * */
class AppStartUpRepository(
    private val appSwitchRepository: AppSwitchRepositoryInterface = AppSwitchRepository,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val configDataSource: ConfigDataSourceInterface = ConfigDataSource,
    private val parseStartUpRepository: ParseStartUpRepositoryInterface = ParseStartUpRepository(),
    private val shopifyHelper: ShopifyHelperInterface = ShopifyHelper,
    application: Application = BelvirexBaseApplication.instance,
    private val shopDataSource: ShopDataSourceInterface = ShopDataSource,
    private val multiCurrencyRepository: MultiCurrencyRepositoryInterface = MultiCurrencyRepository,
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val analyticsHelper: AnalyticsInterface = AnalyticsHelper,
    private val algoliaInitializerRepository: AlgoliaInitializerRepositoryInterface = AlgoliaInitializerRepository,
    private val preferencesHelper: PreferencesHelperInterface = PreferencesHelper
) : AppStartUpRepositoryInterface {

    /**
     * The application is kept as a plain Context for analytics setup, the Shopify client and the
     * Instant App check.
     */
    private val context: Context = application

    override suspend fun initialize(coroutineScope: CoroutineScope) {
        // Parse is the first component to be initialized
        parseStartUpRepository.initializeParse(configDataSource.getParseApplicationId(), configDataSource.getParseServer())

        // Read only after Parse is initialized; the same id drives the application fetch,
        // analytics, token upload and topic subscription.
        val appId = appSwitchRepository.getCurrentAppId()

        // Initialize Belvirex Configuration and Analytics
        initApp(appId)
        initAnalytics(appId)

        // Registration token and Shopify are initialized concurrently
        val regToken = coroutineScope.async { initRegistrationToken(appId) }

        // Shopify init in async way in order to wait for it later during the entire initialization
        val shopifyInit = coroutineScope.async { initShopify() }

        // Waiting for token and shopify to be initialized
        regToken.await()
        // Both awaits finish before currency and cart start, so those steps always run after the
        // shop fetch has completed and the token sync has ended, whatever order the two coroutines
        // finish in.
        shopifyInit.await()

        // Initialize Currency and Cart
        initBaseFeatures()

        // Initialize remaining features
        initIntegrations(appId)
    }

    @VisibleForTesting
    internal suspend fun initApp(appId: String) {
        // Fills the shared configuration's app before analytics and the concurrent steps start.
        belvirexConfiguration.app = parseStartUpRepository.fetchApplication(appId)
    }

    private fun initAnalytics(appId: String) {
        Sailthru.enableSailthru()
        // Runs after Sailthru is enabled, with the same app id used for the fetch above.
        analyticsHelper.setup(context, appId)
    }

    @VisibleForTesting
    internal suspend fun initRegistrationToken(appId: String) {
        // Any failure while fetching the token ends the method without touching Parse or the
        // stored token.
        val token = try { getRegistrationToken() } catch (e: Exception) { return }
        try {
            // Uploading the token only when it differs from the stored one
            val localToken = preferencesHelper.getRegistrationToken()
            // Example: stored "abc" and fetched "abc" returns with no upload; stored null, blank
            // or "abc" against fetched "xyz" uploads "xyz".
            if (localToken.isNullOrBlank() || localToken != token) {
                parseStartUpRepository.uploadRegistrationToken(appId, token)
            } else {
                return
            }
        } catch (e: Exception) {
            // An upload failure returns before the token is stored, so the next startup still sees
            // a mismatch and uploads again.
            return
        }

        // Storing happens only after a successful upload; if storing fails, the error is ignored
        // and the next run uploads the same token once more.
        try {
            // Storing local registration token
            preferencesHelper.setRegistrationToken(token)
        } catch (e: Exception) {
            // Ignored
        }
    }

    @VisibleForTesting
    internal suspend fun initShopify() {
        // The client is set up before the shop fetch, which goes through it; the callback-style
        // fetch is wrapped so its result can be assigned directly to the configuration.
        shopifyHelper.setupClient(context)
        belvirexConfiguration.shop = SuspendAsyncHelper.runAsSuspendAsync { success, failure ->
            shopDataSource.fetchShop(success, failure)
        }
    }

    private fun initBaseFeatures() {
        // Currency is initialized before the cart.
        multiCurrencyRepository.init()
        cartRepository.initCart()
    }

    private fun initIntegrations(appId: String) {
        // Topic subscription is skipped in Instant App
        if (!context.isInstantApp()) {
            // Subscribes this device to an FCM topic named after the app id, so messages sent to
            // that app's topic reach it.
            FirebaseMessaging.getInstance().subscribeToTopic(appId)
        }
        // Algolia initializes last, whether or not the topic subscription ran.
        algoliaInitializerRepository.init()
    }

    @VisibleForTesting
    internal suspend fun getRegistrationToken(): String = SuspendAsyncHelper.runAsSuspendAsync { success, failure ->
        FirebaseInstanceId.getInstance().instanceId.addOnCompleteListener {
            val result = it.result?.token
            // Success needs both a successful task and a non-null token; otherwise failure gets
            // the task's exception, or a generic Throwable when there is none, and
            // initRegistrationToken turns that into an early return.
            if (it.isSuccessful && result != null) {
                success.invoke(result)
            } else {
                failure(it.exception ?: Throwable("Failed to get Firebase token"))
            }
        }
    }

}
