package co.belvirex.app.checkout.modules.processing

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.belvirex.app.R
import co.belvirex.app.checkout.utils.enums.CheckoutState
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.OutOfStockError
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface

import java.math.BigDecimal

/**
 * Places the order of the current checkout: paid by the card given on the checkout form, or
 * completed without payment when nothing is left to pay. The repository's callbacks may come from
 * any thread, so their results are posted.
 */
class ProcessingViewModel(
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
    private val cartRepository: CartRepositoryInterface = CartRepository
) : ViewModel() {

    val errorLiveEvent = SingleLiveEvent<Int>()
    val userErrorLiveEvent = SingleLiveEvent<String>()
    val productsLiveData = MutableLiveData<List<CartItem>>()
    val checkoutStateLiveData = MutableLiveData<CheckoutState>()

    /**
     * The bank's challenge URL while the card payment waits on it, null once it no longer waits.
     */
    val showSecurePaymentChallengeLiveData: LiveData<String> = checkoutRepository.showSecurePaymentChallengeLiveData

    /**
     * Starts placing the order once per view model, so a recreated screen only shows the state it
     * reached. The checkout is saved with its payment type first, so an order left unfinished is
     * offered again later; completion drops it.
     */
    fun setup(paymentType: PaymentType?) {
        if (checkoutStateLiveData.value != null) return
        // The cart is read now, as completing the order empties it.
        productsLiveData.value = cartRepository.products
        checkoutStateLiveData.value = CheckoutState.PROCESSING
        paymentType?.let { checkoutRepository.saveLocalCheckout(it) }

        val amountDue = checkoutRepository.checkout?.paymentDueV2?.amountAsDecimal
        if (amountDue?.compareTo(BigDecimal.ZERO) == 0) {
            checkoutRepository.completeFreeCheckout(::onCheckoutCompleted, ::onCheckoutFailed)
        } else {
            checkoutRepository.completeNativeCheckout(::onCheckoutCompleted, ::onCheckoutFailed)
        }
    }

    private fun onCheckoutCompleted() {
        checkoutStateLiveData.postValue(CheckoutState.COMPLETE)
    }

    /**
     * Lines short of stock are shown with the quantities still available; any other failure is
     * told with its message, or with the default one when it has none.
     */
    private fun onCheckoutFailed(exception: Exception) {
        when {
            exception is OutOfStockError -> {
                productsLiveData.postValue(exception.products)
                checkoutStateLiveData.postValue(CheckoutState.OUT_OF_STOCK)
            }
            !exception.message.isNullOrBlank() -> userErrorLiveEvent.postValue(exception.message)
            else -> errorLiveEvent.postValue(R.string.default_error_message)
        }
    }
}
