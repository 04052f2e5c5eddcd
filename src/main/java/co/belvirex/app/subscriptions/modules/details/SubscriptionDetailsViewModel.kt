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
 * One subscription: its shipping address and whether its next charge is skipped. Quantity and
 * frequency are edited here and sent on save; skip, unskip, deactivate and reactivate are sent at
 * once.
 */
class SubscriptionDetailsViewModel(
    private val rechargeDataSource: RechargeDataSourceInterface = RechargeDataSource
) : ViewModel() {

    val subscriptionLiveData = MutableLiveData<Subscription>()
    val addressLiveData = MutableLiveData<RechargeAddress>()
    val quantityLiveData = MutableLiveData<Int>()
    val frequencyLiveData = MutableLiveData<Int>()
    /** The date of the skipped charge, null when none is skipped. */
    val skippedDateLiveData = MutableLiveData<String?>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<Unit>()

    private var queuedCharge: Charge? = null
    private var skippedCharge: Charge? = null

    val subscription: Subscription?
        get() = subscriptionLiveData.value

    val canSkip: Boolean
        get() = subscription?.isActive == true && queuedCharge != null

    val canUnskip: Boolean
        get() = skippedCharge != null

    val canDeactivate: Boolean
        get() = subscription?.isActive == true

    fun init(subscription: Subscription) {
        if (this.subscription == null) {
            show(subscription)
            load(subscription)
        }
    }

    /**
     * Reads the subscription again, as after another address was chosen for it.
     */
    fun reload() {
        update { rechargeDataSource.getSubscription(it.id) }
    }

    fun quantitySelected(quantity: Int) {
        quantityLiveData.value = quantity
    }

    fun frequencySelected(frequency: Int) {
        frequencyLiveData.value = frequency
    }

    fun save() = update {
        rechargeDataSource.updateSubscription(it, quantityLiveData.value ?: it.quantity, frequencyLiveData.value ?: it.orderIntervalFrequency)
    }

    fun skip() = queuedCharge?.let { charge -> update { rechargeDataSource.skipCharge(charge, it); it } }

    fun unskip() = skippedCharge?.let { charge -> update { rechargeDataSource.unskipCharge(charge, it); it } }

    fun deactivate() = update { rechargeDataSource.cancelSubscription(it) }

    fun reactivate() = update { rechargeDataSource.activateSubscription(it) }

    private fun update(change: suspend (Subscription) -> Subscription) {
        val subscription = subscription ?: return
        run {
            val changed = change(subscription)
            show(changed)
            loadCharges(changed)
            if (changed.addressId != subscription.addressId) {
                addressLiveData.value = rechargeDataSource.getAddress(changed.addressId)
            }
        }
    }

    private fun load(subscription: Subscription) = run {
        addressLiveData.value = rechargeDataSource.getAddress(subscription.addressId)
        loadCharges(subscription)
    }

    private fun show(subscription: Subscription) {
        subscriptionLiveData.value = subscription
        quantityLiveData.value = subscription.quantity
        frequencyLiveData.value = subscription.orderIntervalFrequency
    }

    private suspend fun loadCharges(subscription: Subscription) {
        val charges = rechargeDataSource.getCharges(subscription)
        queuedCharge = charges.firstOrNull { it.status == Charge.QUEUED && it.holds(subscription) }
        skippedCharge = charges.firstOrNull { it.status == Charge.SKIPPED && it.holds(subscription) }
        skippedDateLiveData.value = skippedCharge?.scheduledAt
    }

    private fun run(block: suspend () -> Unit) {
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                Logger.logError(TAG, "The subscription could not be updated", e)
                errorLiveEvent.call()
            }
            progressLiveData.value = false
        }
    }

    companion object {
        private const val TAG = "SubscriptionDetailsVM"
    }
}
