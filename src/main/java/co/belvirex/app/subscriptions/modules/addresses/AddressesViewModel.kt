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
 * The addresses of a subscription's customer, its own selected first. An edited or new address is
 * saved at once (a new one is selected); Save gives the subscription the selected one.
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
            call { }
        }
    }

    fun select(address: RechargeAddress) {
        selectedAddressIdLiveData.value = address.id
    }

    fun saveAddress(address: RechargeAddress) = call {
        val saved = rechargeDataSource.saveAddress(it.customerId, address)
        if (address.id == null) select(saved)
    }

    fun save() = call {
        val addressId = selectedAddressIdLiveData.value
        if (addressId != null && addressId != it.addressId) rechargeDataSource.changeAddress(it, addressId)
        addressChangedLiveEvent.call()
    }

    /** Makes the call, then reads the customer's addresses again. */
    private fun call(block: suspend (Subscription) -> Unit) {
        val subscription = subscription ?: return
        progressLiveData.value = true
        viewModelScope.launch {
            try {
                block(subscription)
                addressesLiveData.value = rechargeDataSource.getAddresses(subscription.customerId)
            } catch (e: Exception) {
                Logger.logError("AddressesViewModel", "The addresses could not be updated", e)
                errorLiveEvent.call()
            }
            progressLiveData.value = false
        }
    }
}
