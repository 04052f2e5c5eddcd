/*
 * Picks the first enabled loyalty data source when it is built and shares everything through
 * LiveData. refresh runs the fetches for account, ways to earn, rewards and unclaimed rewards one
 * after another on viewModelScope, publishing each result as it arrives. onRewardClicked checks
 * the balance, buys the reward, then calls refresh so the balance and the unclaimed list update.
 * applySelectedReward passes the selected reward's code to the checkout repository, whose
 * callbacks publish with postValue. loadingLiveData is set around each operation, and failures
 * become text on messageLiveEvent.
 */
package co.belvirex.app.loyalty.modules.myrewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.R
import co.belvirex.app.loyalty.models.LoyaltyAccount
import co.belvirex.app.loyalty.models.LoyaltyReward
import co.belvirex.app.loyalty.models.WayToEarn
import co.belvirex.app.loyalty.utils.datasources.LoyaltyDataSourceInterface
import co.belvirex.app.loyalty.utils.datasources.SmileDataSource
import co.belvirex.app.loyalty.utils.datasources.SwellDataSource
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import kotlinx.coroutines.launch

/**
 * The signed-in customer's loyalty program, with the vendor the app's integrations switch on: the
 * balance, the ways to earn and the rewards, shared by the rewards screen and its dialog. Bought
 * rewards are applied as discount codes to the cart's checkout.
 */
class MyRewardsViewModel(
    dataSources: List<LoyaltyDataSourceInterface> = listOf(SmileDataSource, SwellDataSource),
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository
) : ViewModel() {

    /**
     * The order of dataSources decides the winner when more than one is enabled. Null when none is
     * enabled; refresh and onRewardClicked then return at once.
     */
    private val dataSource = dataSources.firstOrNull { it.isEnabled() }
    val vendor = dataSource?.vendor

    val loadingLiveData = MutableLiveData<Boolean>()
    val settingUpLiveData = MutableLiveData<Boolean>()
    val accountLiveData = MutableLiveData<LoyaltyAccount>()
    val waysToEarnLiveData = MutableLiveData<List<WayToEarn>>()
    val rewardsLiveData = MutableLiveData<List<LoyaltyReward>>()
    val unclaimedRewardsLiveData = MutableLiveData<List<LoyaltyReward>>()
    /**
     * Null when there are no unclaimed rewards to select.
     */
    val selectedRewardLiveData = MutableLiveData<LoyaltyReward?>()
    val appliedRewardLiveData = MutableLiveData<LoyaltyReward>()
    val messageLiveEvent = SingleLiveEvent<String>()

    /**
     * Rebuilt on each read from the shop's primary domain.
     */
    val rewardsInfoUrl: String
        get() = "${BelvirexConfiguration.shop?.primaryDomain?.url}$REWARDS_PAGE_PATH"

    /**
     * The reward with the selected code stays selected (a bought one is); otherwise the first
     * unclaimed one is.
     */
    fun refresh() {
        // Without a vendor or a signed-in email nothing loads and loadingLiveData is left as it
        // was.
        val source = dataSource ?: return
        val email = userRepository.userEmail ?: return
        loadingLiveData.value = true
        viewModelScope.launch {
            try {
                val account = source.fetchAccount(email)
                settingUpLiveData.value = account == null
                // Only a non-null account is published, so an earlier account stays in
                // accountLiveData while setting up.
                account?.let { accountLiveData.value = it }
                waysToEarnLiveData.value = source.fetchWaysToEarn()
                rewardsLiveData.value = source.fetchRewards()
                // Without an account there is no customer to ask, so the unclaimed list is empty.
                val unclaimed = if (account == null) emptyList() else source.fetchUnclaimedRewards(email)
                unclaimedRewardsLiveData.value = unclaimed
                // After a purchase, onRewardClicked has already selected the issued reward, for
                // example with code X. This match then selects the unclaimed entry with code X
                // rather than falling back to the first one.
                selectedRewardLiveData.value = unclaimed.firstOrNull { it.code == selectedRewardLiveData.value?.code } ?: unclaimed.firstOrNull()
            } catch (e: Exception) {
                Logger.logError(TAG, "Failed to load the loyalty program", e)
                messageLiveEvent.value = resourceRepository.getString(R.string.rewards_load_failed)
            }
            // Reached after both success and failure, so the spinner stops either way.
            loadingLiveData.value = false
        }
    }

    /**
     * A reward the balance covers is bought with its points; for one it does not, the points still
     * needed are told.
     */
    fun onRewardClicked(reward: LoyaltyReward) {
        val source = dataSource ?: return
        val email = userRepository.userEmail ?: return
        // Example: a 500-point reward with a balance of 320 gives missing 180 and a message. With
        // no account loaded the balance counts as 0. A reward costing exactly the balance gives 0
        // and is bought.
        val missing = reward.points - (accountLiveData.value?.points ?: 0)
        if (missing > 0) {
            messageLiveEvent.value = resourceRepository.getString(R.string.reward_needs_points, missing)
            return
        }
        loadingLiveData.value = true
        viewModelScope.launch {
            try {
                // The issued reward is selected before refresh, so refresh's code match keeps it
                // selected.
                selectedRewardLiveData.value = source.buyReward(email, reward)
                // refresh sets loading again and clears it when done, so the success path does not
                // clear it here.
                refresh()
            } catch (e: Exception) {
                Logger.logError(TAG, "Failed to buy a reward", e)
                messageLiveEvent.value = resourceRepository.getString(R.string.reward_purchase_failed)
                loadingLiveData.value = false
            }
        }
    }

    /**
     * This only selects the reward; nothing reaches the checkout until applySelectedReward.
     */
    fun onUnclaimedRewardClicked(reward: LoyaltyReward) {
        selectedRewardLiveData.value = reward
    }

    /**
     * The selected reward's code becomes the checkout's discount code. The repository answers nothing
     * for the code already applied, so that one shows as applied at once.
     */
    fun applySelectedReward() {
        val reward = selectedRewardLiveData.value ?: return
        val code = reward.code ?: return
        // The comparison ignores case, so "ABC" already on the checkout matches a reward code
        // "abc".
        if (checkoutRepository.checkout?.firstDiscountCodeIfApplicable.equals(code, ignoreCase = true)) {
            appliedRewardLiveData.value = reward
            return
        }
        loadingLiveData.value = true
        // postValue can be called from any thread and delivers on the main thread. The failure
        // message is the error's own message.
        checkoutRepository.applyDiscount(code, {
            loadingLiveData.postValue(false)
            appliedRewardLiveData.postValue(reward)
        }, {
            loadingLiveData.postValue(false)
            messageLiveEvent.postValue(it.message)
        }, false)
    }

    companion object {
        private const val TAG = "MyRewardsViewModel"
        private const val REWARDS_PAGE_PATH = "/pages/rewards"
    }
}
