package co.belvirex.app.subscriptions.modules.subscriptions

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.subscriptions.utils.sealeds.SubscriptionListItem
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSource
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSourceInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import kotlinx.coroutines.launch

/**
 * The signed-in customer's subscriptions: the active ones under their header, then the paused
 * (cancelled) ones under theirs.
 */
class SubscriptionsViewModel(
    private val rechargeDataSource: RechargeDataSourceInterface = RechargeDataSource,
    private val userRepository: UserRepositoryInterface = UserRepository
) : ViewModel() {

    val itemsLiveData = MutableLiveData<List<SubscriptionListItem>>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<Unit>()

    fun loadSubscriptions() {
        val customerId = userRepository.userRawId ?: return itemsLiveData.setValue(emptyList())
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                val subscriptions = rechargeDataSource.getSubscriptions(customerId)
                itemsLiveData.value = listOf(true, false).flatMap { active ->
                    val items = subscriptions.filter { it.isActive == active }.map { SubscriptionListItem.Item(it) }
                    if (items.isEmpty()) items else listOf(SubscriptionListItem.Header(active)) + items
                }
            } catch (e: Exception) {
                Logger.logError("SubscriptionsViewModel", "The subscriptions could not be loaded", e)
                errorLiveEvent.call()
            }
            progressLiveData.value = false
        }
    }
}
