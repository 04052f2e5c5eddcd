/*
 * Backs the dashboard screen with two jobs: it turns the configured multi-block list into
 * tab-layout state, and on construction it checks once whether an abandoned checkout or cart
 * dialog should be shown. Both tab outputs are `Transformations.map` views over one shared
 * `multiBlocksLiveData`, so they recompute together whenever that list changes. Abandoned-alert
 * results come back through repository callbacks and are posted to single-delivery events, which
 * the screen answers through the two click methods. `screenLayout` is shared state that must be
 * assigned before the scroll-mode mapping runs.
 */
package co.belvirex.app.main.dashboard

import android.content.res.Configuration

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import co.belvirex.app.main.R
import co.belvirex.app.main.utils.extensions.imageStringToRes
import co.belvirex.app.main.utils.pokos.TabWithIcon
import co.belvirex.app.models.settings.MultiBlock
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.AbandonedDialogData
import co.belvirex.app.utils.repositories.abandoned.cart.AbandonedCartRepository
import co.belvirex.app.utils.repositories.abandoned.cart.AbandonedCartRepositoryInterface
import co.belvirex.app.utils.repositories.abandoned.checkout.AbandonedCheckoutRepository
import co.belvirex.app.utils.repositories.abandoned.checkout.AbandonedCheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepositoryInterface

class DashboardViewModel(
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val abandonedCheckoutRepository: AbandonedCheckoutRepositoryInterface = AbandonedCheckoutRepository,
    private val abandonedCartRepository: AbandonedCartRepositoryInterface = AbandonedCartRepository,
    private val shopifyStoreRepository: ShopifyStoreRepositoryInterface = ShopifyStoreRepository
) : ViewModel() {

    // region Navigation
    val multiBlocksLiveData: MutableLiveData<List<MultiBlock>> by lazy {
        // The value is posted rather than set, so observers receive the configured blocks on a
        // later main-thread pass, not during construction. Accessing this property from the next
        // initializer creates it as soon as the view model is built.
        MutableLiveData<List<MultiBlock>>().apply { postValue(belvirexConfiguration.multiBlocks) }
    }

    /**
     * Scrollable mode needs all three conditions: more than 4 blocks, at least one name longer
     * than 7 characters, and a non-tablet layout. For example, 5 blocks including "Collections"
     * (11 characters) on a phone layout give true, while 4 blocks give false.
     */
    val isScrollableModeLiveEvent: LiveData<Boolean> =
        Transformations.map(multiBlocksLiveData) { multiBlocks ->
            val hasLongName = multiBlocks.any { it.name.length > 7 }
            // If `screenLayout` is still null when the mapping runs, the result is false, so it
            // has to be set before this LiveData is observed.
            screenLayout?.let { screenLayout ->
                multiBlocks.size > 4 && hasLongName && !screenLayout.isTablet()
            } ?: false
        }

    /**
     * Icon tabs are built only when `isKirill()` is true; any other store gets null.
     */
    val setupTabsWithIconLiveEvent: LiveData<List<TabWithIcon>?> =
        Transformations.map(multiBlocksLiveData) { multiBlocks ->
            if (shopifyStoreRepository.isKirill()) {
                // Each block keeps its position and gets an icon resolved from its own icon
                // string. If there is no icon string, the fallback depends on the name:
                // "Collections" gets the browse icon and any other name gets the about icon. Tab
                // labels are always empty.
                return@map multiBlocks.map {
                    val iconRes = it.icon?.imageStringToRes()

                    TabWithIcon(
                        iconRes ?: if (it.name == "Collections") R.drawable.menu_icon_browse else R.drawable.menu_icon_about,
                        ""
                    )
                }
            }

            // Null is the signal that no icon tabs should be set up.
            return@map null
        }


    // region Helpers
    private fun Int.isTablet(): Boolean =
        this and Configuration.SCREENLAYOUT_SIZE_MASK >= Configuration.SCREENLAYOUT_SIZE_LARGE
    // endregion
    // endregion

    // region Abandoned alerts
    private var paymentType: PaymentType? = null
    /**
     * These events deliver each posted value to observers a single time, so a dialog is not shown
     * again after a configuration change.
     */
    val showAbandonedCheckoutLiveEvent = SingleLiveEvent<AbandonedDialogData>()
    val showAbandonedCartLiveEvent = SingleLiveEvent<AbandonedDialogData>()
    val showCheckoutLiveEvent = SingleLiveEvent<PaymentType>()
    val showCartLiveEvent = SingleLiveEvent<Unit>()

    fun abandonedCheckoutClicked() {
        // Posts the payment type that the checkout fetch callback stored. It is null if that
        // callback has not run yet.
        showCheckoutLiveEvent.postValue(paymentType)
    }

    fun abandonedCartClicked() {
        // Fires the cart event with no payload.
        showCartLiveEvent.call()
    }
    // endregion

    init {
        // Runs once per view model instance, so the abandoned-alert check is not repeated on
        // screen rotation.
        checkAbandonedAlert()
    }


    // region Helpers
    private fun checkAbandonedAlert() {
        // Only one branch can run: an enabled abandoned checkout takes priority, and the cart is
        // checked only when the checkout feature is not enabled.
        when {
            // `isEnabled` is compared to true, so a null value counts as disabled.
            abandonedCheckoutRepository.isEnabled == true -> {
                abandonedCheckoutRepository.fetchAbandonedCheckout { urls, pType ->
                    paymentType = pType
                    val data = AbandonedDialogData(co.belvirex.app.R.string.abandoned_checkout_title, co.belvirex.app.R.string.finish_checkout, urls)
                    // The dialog pairs the checkout title and finish-checkout action with the URLs
                    // from the fetch. It is posted because the callback may arrive off the main
                    // thread.
                    showAbandonedCheckoutLiveEvent.postValue(data)
                }
            }
            abandonedCartRepository.isEnabled -> {
                // Even with the feature enabled, the repository decides whether the dialog is due
                // right now. If not, nothing is fetched.
                if (abandonedCartRepository.shouldShowAbandonedDialog()) {
                    abandonedCartRepository.checkAbandonedCart { urls ->
                        val data = AbandonedDialogData(co.belvirex.app.R.string.abandoned_cart_title, co.belvirex.app.R.string.view_cart, urls)

                        // Posted because the callback may not run on the main thread.
                        showAbandonedCartLiveEvent.postValue(data)
                    }
                }
            }
        }
    }
    // endregion

    var screenLayout: Int? = null
}
