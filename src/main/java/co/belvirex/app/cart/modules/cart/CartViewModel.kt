package co.belvirex.app.cart.modules.cart

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel

import co.belvirex.app.R
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.user.isExpired
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.ThrottleException
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepository
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface

import com.shopify.buy3.Storefront

import java.math.BigDecimal

/**
 * The cart screen: the cart's lines and totals from the cart repository, the discount code, gift
 * card and discounted subtotal from the checkout, and the way to the checkout. The repositories'
 * callbacks may come from any thread, so their results are posted.
 */
class CartViewModel(
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val installmentPaymentRepository: InstallmentPaymentRepositoryInterface = InstallmentPaymentRepository,
    private val userRepository: UserRepositoryInterface = UserRepository
) : ViewModel() {

    val freeGiftRemovedMessageLiveData = SingleLiveEvent<String>()

    /**
     * The cart's lines. A free gift comes with a purchase: once no other line is left, the gifts
     * leave the cart too and the shopper is told.
     */
    val productsLiveData: LiveData<List<CartItem>> = MediatorLiveData<List<CartItem>>().apply {
        addSource(cartRepository.productsLiveData) { products ->
            if (products.isNotEmpty() && products.all { it.isFreeGift }) {
                cartRepository.products = emptyList()
                freeGiftRemovedMessageLiveData.value = resourceRepository.getString(R.string.free_gift_removed)
            } else {
                value = products
            }
        }
    }

    val itemsCountLiveData: LiveData<Int> = cartRepository.itemsCountLiveData
    val subtotalLiveData: LiveData<BigDecimal> = Transformations.map(cartRepository.productsLiveData) { cartRepository.subtotal }

    /**
     * The subtotal less the discount code and the gift cards, shown while hasDiscountLiveData is
     * true.
     */
    val finalSubtotalLiveData: LiveData<String> = checkoutRepository.finalSubtotalCurrencyLiveData
    val hasDiscountLiveData: LiveData<Boolean> = checkoutRepository.hasDiscountLiveData
    val discountMessageLiveData: LiveData<String> = checkoutRepository.discountMessageLiveData
    val giftCardMessageLiveData: LiveData<String> = checkoutRepository.giftCardMessageLiveData

    val loadingLiveData = MutableLiveData<Boolean>()
    val discountErrorLiveData = SingleLiveEvent<String>()
    val giftCardErrorLiveData = SingleLiveEvent<String>()
    val throttleErrorLiveData = SingleLiveEvent<ThrottleException>()
    val showQuickUpdateLiveEvent = SingleLiveEvent<CartItem>()

    /**
     * The web checkout to open: its URL and the headers to load it with.
     */
    val webCheckoutLiveEvent = SingleLiveEvent<Pair<String, HashMap<String, String>>>()

    /**
     * The native checkout to open with its payment type, and the sign-in it needs first.
     */
    val nativeCheckoutLiveEvent = SingleLiveEvent<PaymentType>()
    val signInForCheckoutLiveEvent = SingleLiveEvent<PaymentType>()

    /**
     * The payment type the checkout was left with (the abandoned checkout), before the app's own.
     */
    var paymentType: PaymentType? = null

    private var isCheckoutRequested = false

    /**
     * Loads the cart again from the shop, so prices and variants are current; the checkout follows
     * the cart.
     */
    fun syncCart() {
        cartRepository.fetchCart()
    }

    /**
     * A checkout that answers after the cart closed opens nothing.
     */
    fun cartClosed() {
        isCheckoutRequested = false
        loadingLiveData.value = false
    }

    /**
     * With a payment type (the app's installment provider) the checkout is the native one, for a
     * signed-in customer, so the sign-in comes first. Otherwise opens the checkout's web page: a
     * signed-in shopper's page carries the customer's access token, so the shop knows the customer.
     */
    fun checkout() {
        (paymentType ?: installmentPaymentRepository.getPaymentType())?.let {
            if (userRepository.isUserLoggedIn()) nativeCheckoutLiveEvent.value = it else signInForCheckoutLiveEvent.value = it
            return
        }
        isCheckoutRequested = true
        loadingLiveData.value = true
        checkoutRepository.completeWebCheckout({ webUrl ->
            loadingLiveData.postValue(false)
            val headers = hashMapOf<String, String>()
            PreferencesHelper.userToken?.takeUnless { it.isExpired() }?.let { headers[CUSTOMER_ACCESS_TOKEN_HEADER] = it.accessToken }
            if (isCheckoutRequested) webCheckoutLiveEvent.postValue(webUrl to headers)
            isCheckoutRequested = false
        }, { exception ->
            loadingLiveData.postValue(false)
            onFailure(exception) { Logger.logError(TAG, "checkout", exception) }
        })
    }

    /**
     * The web checkout reached its thank-you page: the order is placed and the cart emptied.
     */
    fun webCheckoutCompleted() {
        checkoutRepository.webCheckoutCompleted()
    }

    /**
     * The sign-in screen hands back the payment type the checkout waits for.
     */
    fun signedIn(paymentType: PaymentType?) {
        paymentType?.let { nativeCheckoutLiveEvent.value = it }
    }

    fun applyDiscount(discountCode: String) {
        checkoutRepository.applyDiscount(discountCode, null, { exception ->
            onFailure(exception) { discountErrorLiveData.postValue(exception.messageOrDefault()) }
        }, false)
    }

    fun applyGiftCard(giftCard: String) {
        checkoutRepository.applyGiftCard(giftCard, null) { exception ->
            onFailure(exception) { giftCardErrorLiveData.postValue(exception.messageOrDefault()) }
        }
    }

    /**
     * A tapped line opens its quick update.
     */
    fun onProductVariantClicked(product: Storefront.Product, variantId: String?) {
        cartRepository.products.find { it.equals(product, variantId) }?.let { showQuickUpdateLiveEvent.value = it }
    }

    /**
     * A throttled request is told as such; any other failure goes to the given handler.
     */
    private fun onFailure(exception: Throwable, otherwise: () -> Unit) {
        if (exception is ThrottleException) throttleErrorLiveData.postValue(exception) else otherwise()
    }

    private fun Throwable.messageOrDefault(): String =
        message?.takeIf { it.isNotBlank() } ?: resourceRepository.getString(R.string.something_went_wrong)

    private companion object {
        const val TAG = "CartViewModel"
        const val CUSTOMER_ACCESS_TOKEN_HEADER = "X-Shopify-Customer-Access-Token"
    }
}
