package co.belvirex.app.subscriptions.modules.addresses

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSource
import co.belvirex.app.utils.dataSources.recharge.RechargeDataSourceInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import kotlinx.coroutines.launch

/**
 * The addresses of a subscription's customer, its own address selected first. Addresses are
 * edited and added at once; the selected one becomes the subscription's on save.
 */
class AddressesViewModel(
    private val rechargeDataSource: RechargeDataSourceInterface = RechargeDataSource
) : ViewModel() {

    val addressesLiveData = MutableLiveData<List<RechargeAddress>>()
    val selectedAddressIdLiveData = MutableLiveData<Long>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<Unit>()
    val addressChangedLiveEvent = SingleLiveEvent<Unit>()

    private var subscription: Subscription? = null

    fun init(subscription: Subscription) {
        if (this.subscription == null) {
            this.subscription = subscription
            selectedAddressIdLiveData.value = subscription.addressId
            run { loadAddresses(subscription) }
        }
    }

    fun select(address: RechargeAddress) {
        address.id?.let { selectedAddressIdLiveData.value = it }
    }

    /**
     * Saves an edited or new address; a new one is selected.
     */
    fun saveAddress(address: RechargeAddress) {
        val subscription = subscription ?: return
        run {
            val saved = rechargeDataSource.saveAddress(subscription.customerId, address)
            loadAddresses(subscription)
            if (address.id == null) {
                select(saved)
            }
        }
    }

    fun save() {
        val subscription = subscription ?: return
        val addressId = selectedAddressIdLiveData.value ?: return
        run {
            if (addressId != subscription.addressId) {
                rechargeDataSource.changeAddress(subscription, addressId)
            }
            addressChangedLiveEvent.call()
        }
    }

    private suspend fun loadAddresses(subscription: Subscription) {
        addressesLiveData.value = rechargeDataSource.getAddresses(subscription.customerId)
    }

    private fun run(block: suspend () -> Unit) {
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                block()
            } catch (e: Exception) {
                Logger.logError(TAG, "The addresses could not be updated", e)
                errorLiveEvent.call()
            }
            progressLiveData.value = false
        }
    }

    companion object {
        private const val TAG = "AddressesViewModel"
    }
}
