/*
 * Runs app startup from the splash screen. It records the launch source and turns a deep link or
 * notification into a target map. It then initializes the start-up repository, retrying on
 * failure, and sets up optional services before processing the first block. When block processing
 * finishes, it posts the map on either the onboarding event or the main event. processIntent runs
 * before any block work because that map is built there.
 */
package co.belvirex.app.modules.splash

import android.content.Intent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.belvirex.app.analytics.helpers.AppLauncherSourceHelper
import co.belvirex.app.analytics.helpers.AppLauncherSourceHelperInterface
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.analytics.AnalyticsInterface
import co.belvirex.app.utils.dataSources.referfriend.ReferFriendDataSource
import co.belvirex.app.utils.dataSources.referfriend.TalkableDataSource
import co.belvirex.app.utils.dataSources.shopify.blocks.BlocksDataSource
import co.belvirex.app.utils.dataSources.shopify.blocks.BlocksDataSourceInterface
import co.belvirex.app.utils.helpers.DeepLinkHelper
import co.belvirex.app.utils.helpers.NotificationPayloadHelper
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepository
import co.belvirex.app.utils.repositories.appstartup.AppStartUpRepositoryInterface
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.recharge.RechargeRepository

import kotlinx.coroutines.launch

class SplashViewModel(
    private val appStartUpRepository: AppStartUpRepositoryInterface = AppStartUpRepository(),
    private val blocksDataSource: BlocksDataSourceInterface = BlocksDataSource,
    private val talkableDataSource: ReferFriendDataSource = TalkableDataSource,
    private val preferencesHelper: PreferencesHelperInterface = PreferencesHelper,
    private var deepLinkHelper: DeepLinkHelper? = null,
    private var notificationPayloadHelper: NotificationPayloadHelper? = null,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val appLauncherSourceHelper: AppLauncherSourceHelperInterface = AppLauncherSourceHelper,
    private val analyticsInterface: AnalyticsInterface = AnalyticsHelper
) : ViewModel() {

    /**
     * Counts the remaining restarts. Starting at 3 allows four initialize attempts in total before
     * noInternetSingleEvent fires.
     */
    private var retries = 3
    val noInternetSingleEvent = SingleLiveEvent<Throwable>()
    val startMainSingleEvent = SingleLiveEvent<HashMap<String, String?>?>()
    val startOnboardingSingleEvent = SingleLiveEvent<HashMap<String, String?>?>()
    val openTalkableTrackLiveData = SingleLiveEvent<Unit>()
    /**
     * Holds at most one target, chosen by buildNextScreenData. When there is no deep link or
     * notification target, the map is empty rather than null.
     */
    private var nextScreenData: HashMap<String, String?>? = null

    fun startApplication(intent: Intent) {

        // Keep deep link and notification information
        processIntent(intent)

        //In case the user changed the currency, do not call initialize, simply init cart
        if (intent.getSerializableExtra("isAppReloadingCurrencyChanged") as? Boolean == true) {
            reloadApplicationOnCurrencyChange()
            return
        }

        // The work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        // initialize receives this launched scope as its coroutine scope.
        viewModelScope.launch {
            try {
                appStartUpRepository.initialize(coroutineScope = this)

            } catch (ex: Exception) {
                handleErrors(ex = ex, intent = intent)
                // Returning here stops this attempt from reaching startBlocks. A retry runs in its
                // own new coroutine, so only one path continues.
                return@launch
            }

            onStartApplicationSuccess()
        }

    }

    private fun reloadApplicationOnCurrencyChange() {
        CartRepository.initCart()
        startBlocks()
    }

    private fun onStartApplicationSuccess() {
        startBlocks()
    }

    private fun processIntent(intent: Intent) {
        deepLinkHelper = DeepLinkHelper(intent)
        val extras = intent.extras
        if (extras != null) {
            notificationPayloadHelper =
                NotificationPayloadHelper(extras)
        }
        processAppLaunchSource(intent)
        nextScreenData = buildNextScreenData()
    }

    private fun processAppLaunchSource(intent: Intent) {
        // isLaunching lives in the companion object, so it is shared by every instance in the
        // process. Only the first call skips the analytics update. Later calls report the new
        // source, including retries and later intents.
        preferencesHelper.appLauncherSourceType =
            appLauncherSourceHelper.getSource(intent)
        if (!isLaunching) {
            analyticsInterface.updateAppLaunchSource()
        }
        isLaunching = false
    }

    /**
     * Recharge and Talkable are set up before block processing starts. The destination is decided
     * only in the callback passed to processFirstMultiBlock.
     */
    private fun startBlocks() {
        if (RechargeRepository.isEnabled()) {
            RechargeRepository.init()
        }
        if (talkableDataSource.isEnabled) {
            talkableDataSource.setup()
            openTalkableTrackLiveData.call()
        }
        // The flag stays true only until the callback below runs.
        blocksDataSource.appIsBeingInitialized = true
        blocksDataSource.processFirstMultiBlock {
            if (shouldShowOnboarding()) {
                // postValue allows posting from any thread.
                startOnboardingSingleEvent.postValue(nextScreenData)
            } else {
                startMainSingleEvent.postValue(nextScreenData)
            }

            blocksDataSource.appIsBeingInitialized = false

            // This is cleared only after shouldShowOnboarding has read it, so the current launch
            // still counts as the first.
            preferencesHelper.isFirstLaunch = false
        }
    }

    /**
     * The first matching branch wins. For example, a product deep link with a handle and a
     * variant, arriving alongside a notification productId, yields only product_handle and
     * variant_id. A notification with showCart true yields showCart mapped to "true".
     */
    private fun buildNextScreenData(): HashMap<String, String?> {
        val map = HashMap<String, String?>()
        if (deepLinkHelper?.isProduct == true) {
            map["product_handle"] = deepLinkHelper?.productHandle
            map["variant_id"] = deepLinkHelper?.productVariant
        } else if (deepLinkHelper?.isCollection == true) {
            map["collectionHandle"] = deepLinkHelper?.collectionHandle
        } else if (deepLinkHelper?.isValidUrl == true) {
            map["url"] = deepLinkHelper?.url
        }

        // If the notification is for a certain product, variant or collection
        else if (notificationPayloadHelper?.productId != null) {
            map["product_id"] = notificationPayloadHelper?.productId
        } else if (notificationPayloadHelper?.variantId != null) {
            map["variant_id"] = notificationPayloadHelper?.variantId
        } else if (notificationPayloadHelper?.collectionId != null) {
            map["collection_id"] = notificationPayloadHelper?.collectionId
        }

        // if the notification is meant to show the cart
        else if (notificationPayloadHelper?.showCart == true) {
            map["showCart"] = notificationPayloadHelper?.showCart.toString()
        }
        return map
    }



    /**
     * A retry calls startApplication again. That reprocesses the intent, rebuilds nextScreenData
     * and launches a fresh coroutine.
     */
    private fun handleErrors(ex: Throwable, intent: Intent) {
        if (retries > 0) {
            retries--
            startApplication(intent)

        } else {
            // Retries are exhausted, report the failure
            noInternetSingleEvent.postValue(ex)
        }
    }

    /**
     * All three conditions must hold: the store name must equal that literal, isFirstLaunch must
     * still be true, and onboarding must be enabled. A null app or null settings makes the result
     * false.
     */
    private fun shouldShowOnboarding(): Boolean {
        return belvirexConfiguration.app?.shopifyStore == "sampleshop" &&
                preferencesHelper.isFirstLaunch &&
                belvirexConfiguration.settings?.themeOptions?.isOnboardingEnabled == true
    }

    companion object {
        /**
         * Set to false after the first launch-source processing in this process.
         */
        var isLaunching = true
    }

}
