package co.belvirex.app.checkout.modules.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.belvirex.app.R
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.CreditCard
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.storelocator.StoreLocatorRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import com.google.gson.JsonObject
import com.shopify.buy3.Storefront

/**
 * The native checkout's screens (form, card, note, review): the rows of the current checkout of
 * CheckoutRepository, and the changes the customer makes to it. The repository's callbacks may
 * come from any thread, so their results are posted.
 *
 * [selectedStore] gives the store picked for pick-up, if any; its row then stands for the
 * shipping address.
 */
class CheckoutViewModel(
    private val checkoutRepository: CheckoutRepositoryInterface = CheckoutRepository,
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val selectedStore: () -> StoreLocator? = { StoreLocatorRepository.selectedStore }
) : ViewModel() {

    var paymentType: PaymentType? = null
    private var isStarted = false
    private var shippedStore: StoreLocator? = null

    val itemsLiveData = MediatorLiveData<List<CheckoutItem>>().apply {
        addSource(checkoutRepository.checkoutLiveData) { value = buildItems() }
        addSource(checkoutRepository.creditCardLiveData) { value = buildItems() }
        addSource(checkoutRepository.billingAddressLiveData) { value = buildItems() }
        addSource(cartRepository.productsLiveData) {
            // A cart change while the checkout is being made clears it (CheckoutItemsObserver):
            // make it again.
            if (isStarted && checkoutRepository.checkout == null) start()
            value = buildItems()
        }
    }

    /**
     * The rates the shop offers for the shipping address; empty while there is none.
     */
    val shippingRatesLiveData: LiveData<List<ShippingRate>> = checkoutRepository.shippingRatesLiveData
    val loadingLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<String>()
    val savedLiveEvent = SingleLiveEvent<Unit>()

    val selectedShippingRateHandle: String?
        get() = checkoutRepository.checkout?.shippingLine?.handle

    val note: String?
        get() = checkoutRepository.checkout?.note

    /**
     * Opens the checkout of the cart, created if there is none yet, with the signed-in customer's
     * email: the shop places no order without one.
     */
    fun start() {
        isStarted = true
        userRepository.userEmail?.let { onSignedIn() } ?: checkoutRepository.fetchCheckout(null, ::onFailure)
    }

    fun onSignedIn() {
        val email = userRepository.userEmail ?: return
        loadingLiveData.value = true
        checkoutRepository.updateEmail(email, { loadingLiveData.postValue(false) }, ::onFailure)
    }

    /**
     * The rows again, for a store picked meanwhile.
     */
    fun refresh() {
        shipToStore()
        itemsLiveData.value = buildItems()
    }

    /** A newly picked store is the shipping address, in the shop's country; the spinner takes its first rate. */
    private fun shipToStore() {
        val store = selectedStore()?.takeIf { it != shippedStore && checkoutRepository.checkout != null } ?: return
        shippedStore = store
        val address = JsonObject()
        mapOf("lastName" to store.name, "address1" to store.address1, "address2" to store.address2, "city" to store.city,
            "province" to store.province, "zip" to store.zip, "phone" to store.phone,
            "country" to BelvirexConfiguration.paymentSettings?.countryCode?.name).forEach { (name, value) -> address.addProperty(name, value) }
        checkoutRepository.updateShippingAddress(CheckoutAddress(Storefront.MailingAddress(address)), null, ::onFailure)
    }

    fun onShippingRateSelected(rate: ShippingRate) {
        if (rate.handle == selectedShippingRateHandle) return
        loadingLiveData.value = true
        checkoutRepository.updateShipping(rate, { loadingLiveData.postValue(false) }, ::onFailure)
    }

    /**
     * Keeps the card for the order; the processing step hands it to the shop's card vault. The
     * expiry is MM/YY.
     */
    fun saveCard(number: String, expiry: String, verificationCode: String) {
        val digits = number.filter { it.isDigit() }
        val (month, year) = EXPIRY.matchEntire(expiry.trim())?.destructured
            ?: return errorLiveEvent.setValue(resourceRepository.getString(R.string.checkout_card_invalid))
        if (digits.length !in 12..19 || month.toInt() !in 1..12 || !verificationCode.matches(CVV)) {
            return errorLiveEvent.setValue(resourceRepository.getString(R.string.checkout_card_invalid))
        }
        checkoutRepository.updateCreditCard(CreditCard(digits, month, "20$year", verificationCode))
        savedLiveEvent.call()
    }

    fun saveNote(note: String) {
        loadingLiveData.value = true
        checkoutRepository.updateCheckoutNote(note, {
            loadingLiveData.postValue(false)
            savedLiveEvent.postValue(Unit)
        }, ::onFailure)
    }

    private fun onFailure(exception: Exception) {
        loadingLiveData.postValue(false)
        errorLiveEvent.postValue(exception.message?.takeIf { it.isNotBlank() } ?: resourceRepository.getString(R.string.default_error_message))
    }

    /**
     * Session, then the shipping address and method or the picked store, the card and billing
     * address, the payment type's logo when there is one, and the summary. None before the
     * checkout is there.
     */
    private fun buildItems(): List<CheckoutItem> {
        val checkout = checkoutRepository.checkout ?: return emptyList()
        val store = selectedStore()
        return listOfNotNull(
            CheckoutItem.Session(userRepository.userEmail),
            store?.let { CheckoutItem.SelectedStore(it) } ?: CheckoutItem.Shipping(checkout),
            CheckoutItem.CardPayment(
                checkoutRepository.creditCard,
                checkoutRepository.billingAddressLiveData.value?.readableAddress,
                store != null,
                checkoutRepository.isBillingEqualsShipping
            ),
            paymentType?.let { CheckoutItem.Payment(it) },
            summary(checkout)
        )
    }

    private fun summary(checkout: Checkout) = CheckoutItem.Summary(
        products = cartRepository.products,
        itemsCount = cartRepository.itemsCount,
        subtotal = cartRepository.subtotal.asCurrency(),
        shipping = checkout.shippingLine?.priceV2?.amountAsCurrency,
        tax = checkout.totalTax?.amountAsCurrency,
        total = (checkout.paymentDueV2 ?: checkout.total)?.amountAsCurrency,
        discountCodes = checkoutRepository.appliedDiscountsAsString,
        discountValue = checkoutRepository.totalDiscountCodeDiscount?.asCurrency(),
        giftCardValue = checkoutRepository.totalGiftCard?.asCurrency(),
        note = checkout.note,
        isNotesFieldEnabled = true
    )

    private companion object {
        val EXPIRY = Regex("(\\d{1,2})\\s*/\\s*(\\d{2})")
        val CVV = Regex("\\d{3,4}")
    }
}
