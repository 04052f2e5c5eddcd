package co.belvirex.app.subscriptions.modules.details

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.models.recharge.Charge
import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSource
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSourceInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * One subscription with its shipping address and its skipped charge, if any. Quantity and
 * frequency are picked, then sent on save; skip, unskip, deactivate and reactivate go at once.
 */
class SubscriptionDetailsViewModel(
    private val rechargeDataSource: RechargeDataSourceInterface = RechargeDataSource
) : ViewModel() {

    val subscriptionLiveData = MutableLiveData<Subscription>()
    val addressLiveData = MutableLiveData<RechargeAddress>()
    val quantityLiveData = MutableLiveData<Int>()
    val frequencyLiveData = MutableLiveData<Int>()
    /** The date of the skipped charge; null when none is. */
    val skippedDateLiveData = MutableLiveData<String?>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<Unit>()

    private var queuedCharge: Charge? = null
    private var skippedCharge: Charge? = null

    val subscription: Subscription?
        get() = subscriptionLiveData.value

    val canSkip get() = subscription?.isActive == true && queuedCharge != null
    val canUnskip get() = skippedCharge != null
    val canDeactivate get() = subscription?.isActive == true

    fun init(subscription: Subscription) {
        if (this.subscription == null) {
            show(subscription)
            update(reloadAddress = true) { it }
        }
    }

    /** Reads the subscription again, as after another address was chosen for it. */
    fun reload() = update(reloadAddress = true) { rechargeDataSource.getSubscription(it.id) }

    fun save() = update {
        rechargeDataSource.updateSubscription(it, quantityLiveData.value ?: it.quantity, frequencyLiveData.value ?: it.orderIntervalFrequency)
    }

    fun skip() = queuedCharge?.let { charge -> update { rechargeDataSource.chargeAction(charge, it, "skip"); it } }

    fun unskip() = skippedCharge?.let { charge -> update { rechargeDataSource.chargeAction(charge, it, "unskip"); it } }

    fun deactivate() = update { rechargeDataSource.cancelSubscription(it) }

    fun reactivate() = update { rechargeDataSource.activateSubscription(it) }

    /** Makes the change, then shows the subscription it gives back with its charges read again. */
    private fun update(reloadAddress: Boolean = false, change: suspend (Subscription) -> Subscription) {
        val subscription = subscription ?: return
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                val changed = change(subscription)
                show(changed)
                if (reloadAddress) addressLiveData.value = rechargeDataSource.getAddress(changed.addressId)
                val charges = rechargeDataSource.getCharges(changed).filter { it.holds(changed) }
                queuedCharge = charges.firstOrNull { it.status == "QUEUED" }
                skippedCharge = charges.firstOrNull { it.status == "SKIPPED" }
                skippedDateLiveData.value = skippedCharge?.scheduledAt
            } catch (e: Exception) {
                Logger.logError("SubscriptionDetailsVM", "The subscription could not be updated", e)
                errorLiveEvent.call()
            }
            progressLiveData.value = false
        }
    }

    private fun show(subscription: Subscription) {
        subscriptionLiveData.value = subscription
        quantityLiveData.value = subscription.quantity
        frequencyLiveData.value = subscription.orderIntervalFrequency
    }
}
