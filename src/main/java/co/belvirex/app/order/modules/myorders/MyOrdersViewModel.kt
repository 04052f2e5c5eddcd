/*
 * Loads the customer's orders on each onCreated call and drives the loading, list, placeholder and
 * error state of the orders fragment. The repository defaults to UserRepository, which gives the
 * class a no-argument constructor that a default ViewModelProvider factory can call.
 */
package co.belvirex.app.order.modules.myorders

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.R
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import com.shopify.buy3.Storefront

/**
 * The signed-in customer's orders, from the shop's customer query.
 */
class MyOrdersViewModel(
    private val userRepository: UserRepositoryInterface = UserRepository
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val ordersLiveData = MutableLiveData<List<Storefront.Order>>()
    val showPlaceholderLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<Int>()

    fun onCreated() {
        // setValue may only be called on the main thread, so fetchOrders must deliver both
        // callbacks there.
        loadingLiveData.value = true
        userRepository.fetchOrders({
            loadingLiveData.value = false
            ordersLiveData.value = it
            // An empty list shows the placeholder. On error, the orders and placeholder keep their
            // last values and only a message id is sent.
            showPlaceholderLiveData.value = it.isEmpty()
        }, {
            loadingLiveData.value = false
            errorLiveEvent.value = R.string.default_error_message
        })
    }
}
