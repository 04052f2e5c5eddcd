package co.belvirex.app.subscriptions.modules.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.subscriptions.utils.sealeds.SubscriptionListItem
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSource
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSourceInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import kotlinx.coroutines.launch

/**
 * The signed-in customer's Recharge subscriptions: the active ones under their header, then the
 * paused ones under theirs.
 */
class SubscriptionsViewModel(
    private val rechargeDataSource: RechargeDataSourceInterface = RechargeDataSource,
    private val userRepository: UserRepositoryInterface = UserRepository
) : ViewModel() {

    val itemsLiveData = MutableLiveData<List<SubscriptionListItem>>()
    val showEmptyLiveData = MutableLiveData<Boolean>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<Unit>()

    fun loadSubscriptions() {
        val customerId = userRepository.userRawId
        if (customerId == null) {
            showEmptyLiveData.value = true
            return
        }
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                val subscriptions = rechargeDataSource.getSubscriptions(customerId)
                val items = section(subscriptions, true) + section(subscriptions, false)
                itemsLiveData.value = items
                showEmptyLiveData.value = items.isEmpty()
            } catch (e: Exception) {
                Logger.logError(TAG, "The subscriptions could not be loaded", e)
                errorLiveEvent.call()
            }
            progressLiveData.value = false
        }
    }

    /**
     * Active or paused (cancelled) subscriptions under their header; none, no header.
     */
    private fun section(subscriptions: List<Subscription>, active: Boolean): List<SubscriptionListItem> {
        val status = if (active) Subscription.ACTIVE else Subscription.CANCELLED
        val items = subscriptions.filter { it.status == status }.map { SubscriptionListItem.Item(it) }
        return if (items.isEmpty()) items else listOf(SubscriptionListItem.Header(active)) + items
    }

    companion object {
        private const val TAG = "SubscriptionsViewModel"
    }
}
