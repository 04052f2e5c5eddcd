/*
 * Holds the My Account screen's state as LiveData and signals navigation through the
 * SingleLiveEvent fields. getUserInfo starts the customer fetch and fills the menu with the
 * options whose screen or service is present. onResume reloads the favorites and recently viewed
 * lists and their empty flags on each call. Deciding which options appear and handling a click
 * both use hasScreen, which asks the package manager whether a screen's activity resolves.
 */
package co.belvirex.app.account.modules.myAccount

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.referfriend.ReferFriendDataSource
import co.belvirex.app.utils.dataSources.referfriend.TalkableDataSource
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepositoryInterface
import co.belvirex.app.utils.repositories.recharge.RechargeRepository
import co.belvirex.app.utils.repositories.recharge.RechargeRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepositoryInterface
import com.shopify.buy3.Storefront

/**
 * My Account: the signed-in customer, the favorites and recently viewed products, and the menu of
 * the account screens this app has.
 */
class MyAccountViewModel(
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val wishListRepository: WishListRepositoryInterface = WishListRepository,
    private val recentlyViewedRepository: RecentlyViewedRepositoryInterface = RecentlyViewedRepository,
    private val rechargeRepository: RechargeRepositoryInterface = RechargeRepository,
    private val referFriendDataSource: ReferFriendDataSource = TalkableDataSource
) : ViewModel() {

    val customerLiveData = MutableLiveData<Storefront.Customer>()
    val progressLiveData = MutableLiveData<Boolean>()
    val favoriteItemsLiveData = MutableLiveData<List<ProductWithVariantId>>()
    val recentlyViewedItemsLiveData = MutableLiveData<List<ProductWithVariantId>>()
    val showEmptyFavoritesView = MutableLiveData<Boolean>()
    val showEmptyRecentlyViewedView = MutableLiveData<Boolean>()
    val accountMenuOptionsLiveData = MutableLiveData<List<AccountMenuOption>>()
    val isFavoritesVisibleLiveData = MutableLiveData<Boolean>()
    val showProductDetailsLiveEvent = SingleLiveEvent<Storefront.Product>()
    val showSubscriptionsOnWebLiveEvent = SingleLiveEvent<String>()
    val showMyLoyaltyRewards = SingleLiveEvent<Unit>()
    val showMyOrdersLiveEvent = SingleLiveEvent<Unit>()
    val showReferFriendViewLiveEvent = SingleLiveEvent<Unit>()
    val showMySubscriptionsLiveEvent = SingleLiveEvent<Unit>()

    fun getUserInfo() {
        // Set before the fetch and cleared in both the success and the failure callback, so the
        // indicator does not stay on after an error; on failure customerLiveData keeps its
        // previous value.
        progressLiveData.value = true
        userRepository.fetchCustomer({
            customerLiveData.value = it
            progressLiveData.value = false
        }, {
            progressLiveData.value = false
        })
        // The menu does not wait for the customer result; it is computed right after the fetch is
        // started, and filter keeps AccountMenuOption declaration order among the options kept.
        accountMenuOptionsLiveData.value = AccountMenuOption.values().filter { isAvailable(it) }
    }

    /**
     * The lists are read again on every resume, so products favorited or viewed meanwhile show.
     */
    fun onResume() {
        // When the wish list is disabled no fetch runs, and favoriteItemsLiveData and
        // showEmptyFavoritesView keep whatever they held before.
        isFavoritesVisibleLiveData.value = wishListRepository.isWishListEnabled
        if (wishListRepository.isWishListEnabled) {
            wishListRepository.getProducts({
                favoriteItemsLiveData.value = it
                showEmptyFavoritesView.value = it.isEmpty()
            }, {
                // A failed load shows the empty view but leaves the previous list in
                // favoriteItemsLiveData.
                showEmptyFavoritesView.value = true
            })
        }
        recentlyViewedRepository.getItems({
            recentlyViewedItemsLiveData.value = it
            showEmptyRecentlyViewedView.value = it.isEmpty()
        }, {
            showEmptyRecentlyViewedView.value = true
        })
    }

    fun onAccountMenuOptionClicked(accountMenuOption: AccountMenuOption) {
        when (accountMenuOption) {
            AccountMenuOption.MY_ORDERS -> showMyOrdersLiveEvent.call()
            // When an in-app subscriptions screen resolves it is opened; otherwise a URL is
            // emitted for the web portal.
            AccountMenuOption.MY_SUBSCRIPTIONS -> if (hasScreen(AddressableActivities.SUBSCRIPTIONS_ACTIVITY)) {
                showMySubscriptionsLiveEvent.call()
            } else {
                // The URL is the shop's primary domain URL followed directly by
                // RECHARGE_PORTAL_PATH; if shop or primaryDomain is null, the template inserts the
                // text null in front of the path.
                showSubscriptionsOnWebLiveEvent.value = "${BelvirexConfiguration.shop?.primaryDomain?.url}$RECHARGE_PORTAL_PATH"
            }
            AccountMenuOption.MY_LOYALTY_REWARDS -> showMyLoyaltyRewards.call()
            AccountMenuOption.REFER_FRIEND -> showReferFriendViewLiveEvent.call()
        }
    }

    /**
     * Orders and loyalty rewards are offered when the app has their screen, subscriptions when
     * Recharge is on, refer a friend when its programme is.
     */
    private fun isAvailable(option: AccountMenuOption) = when (option) {
        // This when is an expression body over the enum and must be exhaustive, so a new
        // AccountMenuOption does not compile until it gets a rule here.
        AccountMenuOption.MY_ORDERS -> hasScreen(AddressableActivities.MY_ORDERS_ACTIVITY)
        AccountMenuOption.MY_SUBSCRIPTIONS -> rechargeRepository.isEnabled()
        AccountMenuOption.MY_LOYALTY_REWARDS -> hasScreen(AddressableActivities.MY_LOYALTY_REWARDS_ACTIVITY)
        AccountMenuOption.REFER_FRIEND -> referFriendDataSource.isEnabled
    }

    private fun hasScreen(activity: AddressableActivities): Boolean = BelvirexBaseApplication.instance.run {
        // resolveActivity returns null when no installed activity matches the intent, so an option
        // appears only when the intent built for this package resolves.
        packageManager.resolveActivity(activity.getIntentFor(packageName), 0) != null
    }

    companion object {
        private const val RECHARGE_PORTAL_PATH = "/tools/recurring/login"
    }
}
