package co.belvirex.app.utils.repositories.checkout

import android.os.Handler

import androidx.lifecycle.MutableLiveData

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.Discount
import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.dataSources.shopify.checkout.checkout.CheckoutDataSource
import co.belvirex.app.utils.dataSources.shopify.checkout.checkout.CheckoutDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.checkout.recharge.RechargeCheckoutDataSource
import co.belvirex.app.utils.dataSources.store.DefaultStoreDataSource
import co.belvirex.app.utils.dataSources.store.FashionNovaStoreDataSource
import co.belvirex.app.utils.dataSources.store.StoreDataSource
import co.belvirex.app.utils.dataSources.store.UberChicDataSource
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.isNotNull
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.isLessThanOrEqualTo
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.CreditCard
import co.belvirex.app.utils.pokos.OutOfStockError
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.app.utils.repositories.user.UserRepository

import com.shopify.graphql.support.ID

import java.math.BigDecimal

/**
 * Repository for managing checkout operations and state. Offers synchronous and asynchronous methods
 * which interact with the backend Shopify Checkout API.
 *
 * There is a single live checkout instance within the app at all times. This is referenced as
 * @see [checkout]. When [checkout] is set, LiveData postValues are engaged, and objects such as
 * [checkoutLiveData], [totalLiveData], and [shippingAddressLiveData] become populated, given that
 * the checkout object has fields populated with the aforementioned items.
 *
 * Calculated values for checkout are summarized and handled within the method @see [updateTotals]
 *
 * The entry point to create a new checkout is handled in @see [checkout]
 *
 * Two data sources are used within this repository, one for Shopify regular checkout the other
 * for Shopify Subscription checkout via Recharge.
 *
 * The data source switch should only switch if whether the cart holds a subscription item
 * does not align with what [checkoutDataSource] is set to.
 *
 * If the previous checkout was subscription, and all subscription products are removed, reverse
 * the datasource to Shopify Regular checkout.
 *
 * The reverse is true if the previous checkout was non subscription.
 *
 * @property checkoutLiveData holds the current checkout object, which is changed whenever checkout
 * mutations are made on the user's current checkout.
 * @property checkoutURLLiveData holds the webURL, given the user's current checkout.
 * @property checkout holds the current checkout object.
 * @property totalLiveData holds the current calculated total.
 * @property shippingAddressLiveData holds the currently set shipping address, given that there is
 * an existing checkout.
 * @property shippingRatesLiveData holds the currently fetched list of shipping rates.
 * @property billingAddressLiveData holds the currently set billing address.
 * @property checkoutSubscription holds a subscription to the current checkout, and is retained in
 * order to provide the ability to cancel pending requests.
 * @property selectedShippingRateLiveData holds the selected shipping rate.
 * @property discountMessageLiveData describes a discount message if applied to [checkout].
 * @property checkoutCompletedLiveEvent fires a single event when a checkout is completed.
 * @property creditCardBacking Backing field for [creditCard]
 * @property creditCardLiveData holds the credit card posted whenever [creditCard] is set.
 */
object CheckoutRepository : CheckoutRepositoryInterface {
    override val checkoutLiveData = MutableLiveData<Checkout>()
    override val totalLiveData = MutableLiveData<BigDecimal>()
    override val finalSubtotalCurrencyLiveData = MutableLiveData<String>()
    override val hasDiscountLiveData = MutableLiveData<Boolean>()
    override val checkoutURLLiveData = MutableLiveData<String>()
    override val shippingAddressLiveData = MutableLiveData<CheckoutAddress>()
    override val shippingRatesLiveData = MutableLiveData<List<ShippingRate>>()
    override val billingAddressLiveData = MutableLiveData<CheckoutAddress>()
    override val selectedShippingRateLiveData = MutableLiveData<ShippingRate>()
    override val creditCardLiveData = MutableLiveData<CreditCard>()
    override val discountMessageLiveData = MutableLiveData<String>()
    override val checkoutCompletedLiveEvent = SingleLiveEvent<String>()
    override val giftCardMessageLiveData = MutableLiveData<String>()
    override var hasSubscriptionProducts: Boolean = false
    override var ignoreNextCheckoutUpdate: Boolean = false
    override val showSecurePaymentChallengeLiveData = MutableLiveData<String>()

    override var checkoutDataSource: CheckoutDataSourceInterface = CheckoutDataSource
    private val storeDataSource: StoreDataSource = getStoreDataSource()

    override var totalDiscountCodeDiscount: BigDecimal? = null
    override var totalGiftCard: BigDecimal? = null

    /**
     * Expose the current calculated applied discounts.
     */
    override var appliedDiscounts = listOf<Discount>()

    /**
     * Every assignment, including null or the same object, reposts all derived LiveData and
     * recomputes discounts, gift cards and totals.
     */
    override var checkout: Checkout? = null
        set(value) {
            field = value
            // This runs before anything is posted, so the cart counts are already adjusted when
            // observers react to the new checkout.
            syncCartIfChangedOnServerSide(value)
            checkoutURLLiveData.postValue(value?.webUrl)
            shippingAddressLiveData.postValue(value?.shippingAddress)
            // Rates are posted only when the checkout has them. A null checkout leaves the
            // previous list in place, which is why clear() posts null separately.
            value?.shippingRates?.getFilteredShippingRates()?.let { shippingRates ->
                shippingRatesLiveData.postValue(shippingRates)
            }
            selectedShippingRateLiveData.postValue(value?.shippingLine)
            checkoutLiveData.postValue(checkout)
            // Order matters here. updateDiscounts and updateGiftCards set
            // totalDiscountCodeDiscount and totalGiftCard, which updateTotals reads straight
            // after.
            updateDiscounts(checkout)
            updateGiftCards(checkout)
            updateTotals(checkout)
        }

    private var creditCardBacking: CreditCard? = null
    override var creditCard: CreditCard?
        get() = creditCardBacking
        set(value) {
            creditCardBacking = value
            // Posting null here is how clear() and updateCreditCard(null) empty the card display.
            creditCardLiveData.postValue(value)
        }

    /**
     * This is the code of the last applied discount, or empty when there are none.
     */
    override val appliedDiscountsAsString: String
        get() = appliedDiscounts.lastOrNull()?.code ?: ""

    /**
     * Checks for whether [billingAddressLiveData] is equal to the set shipping address.
     *
     * @return true if [billingAddressLiveData] is equal to [shippingAddressLiveData]
     */
    override val isBillingEqualsShipping: Boolean
        get() = billingAddressLiveData.value?.readableAddress == shippingAddressLiveData.value?.readableAddress

    override val thanksMessage
        get() = checkoutDataSource.thanksMessage

    private var checkoutSubscription: CancellableRequest? = null
    private var pollSubscription: CancellableRequest? = null

    init {
        // The observer is never removed. The repository is a process-wide object, so it watches
        // cart changes for the whole process.
        CartRepository.productsLiveData.observeForever(CheckoutItemsObserver)
    }

    /**
     * Returns the current checkout, or creates a shopify checkout if there is none.
     *
     * @param success Returns the current or newly created checkout [Checkout].
     */
    override fun checkout(success: (Checkout) -> Unit, failure: (Exception) -> Unit) {
        // Any pending creation request is cancelled before answering or starting a new one, so at
        // most one is tracked.
        checkoutSubscription?.cancel()
        // When a checkout already exists, success runs synchronously on the caller's thread and no
        // request is made.
        checkout?.let {
            success(it)
            checkoutSubscription = null
            return
        }
        checkoutSubscription = checkoutDataSource.createCheckout(CartRepository.products,
                                                                 MultiCurrencyRepository.currentSelectedCurrency,
                                                                 UserRepository.userEmail,
                                                                 CheckoutSuccessCallback(success),
                                                                 CheckoutFailureCallback(failure))
    }

    /**
     * Apply a discount to the checkout response.
     *
     * @param discountCode code used at checkout
     *
     * @param success discount code successfully applied at checkout
     */
    override fun applyDiscount(discountCode: String, success: ((String) -> Unit)?, failure: (Throwable) -> Unit, checkGiftCard: Boolean) {

        // The codes are trimmed and compared ignoring case, so " SAVE10" matches "save10". On a
        // match the method returns without calling success or failure. With no checkout the left
        // side is null and the comparison is false, so the request goes ahead.
        if (checkout?.firstDiscountCodeIfApplicable?.trim()
                .equals(discountCode.trim(), true)
        ) {
            return
        }
        checkout(
            ApplyDiscountCallback(discountCode, success, failure),
            failure
        )
    }

    /**
     * Remove discount to the checkout response.
     *
     * @param success removed
     */
    override fun removeDiscount(success: () -> Unit, failure: (Exception) -> Unit) = checkout(RemoveDiscountCallback(success, failure), failure)

    /**
     * Apply a gift card to the checkout response.
     *
     * @param giftCard code used at checkout
     *
     * @param success gift card code successfully applied at checkout
     *
     * @param failure [Shopify API] errors caused on apply gift card call
     */
    override fun applyGiftCard(giftCard: String,
                               success: ((BigDecimal) -> Unit)?,
                               failure: (Exception) -> Unit) = checkout(ApplyGiftCardCallback(giftCard, success, failure), failure)

    /**
     * Remove a gift card to the checkout response.
     *
     * @param success removed
     *
     * @param failure [Shopify API] errors caused on remove gift card call
     */
    override fun removeGiftCard(giftCardID: ID,
                                success: () -> Unit,
                                failure: (Exception) -> Unit) = checkout(RemoveGiftCardCallback(giftCardID, success, failure), failure)

    /**
     * Updates the shipping address on the checkout response.
     *
     * @param address Shipping address to be set
     *
     * @param success Returns the updated [Checkout]
     */
    override fun updateShippingAddress(address: CheckoutAddress,
                                       success: ((Checkout) -> Unit)?,
                                       failure: (Exception) -> Unit) = checkout(UpdateShippingAddressCallback(address, success, failure), failure)

    /**
     * Updates both the shipping and billing address.
     *
     * @param address Address to be sent.
     * @param success Invoked once the address is updated.
     * @param failure Fetching errors will be returned
     */
    override fun updateShippingAndBillingAddress(address: CheckoutAddress,
                                                 success: () -> Unit,
                                                 failure: (Exception) -> Unit) {
        updateShippingAddress(address, UpdateShippingAndBillingAddressCallback(success), failure)
    }

    /**
     * Updates the email set for the current checkout.
     *
     * @param email customer's email
     *
     * @param success Returns the email update
     *
     * @param failure [Shopify API] errors caused on update email call
     */
    override fun updateEmail(email: String,
                             success: (Checkout) -> Unit,
                             failure: (Exception) -> Unit) {
        checkout(UpdateEmailCallback(email, success, failure), failure)
    }

    /**
     * Updates the customer note for the current checkout.
     *
     * @param note to append
     *
     * @param success Return of [Checkout]
     *
     * @param failure [Shopify API] errors caused on update customer note call
     */
    override fun updateCheckoutNote(note: String,
                                    success: ((Checkout) -> Unit)?,
                                    failure: (Exception) -> Unit) = checkout(UpdateCheckoutNoteCallback(note, success, failure), failure)

    /**
     * Fetches the set of available shipping rates for the current checkout.
     *
     * @param success [List]: [ShippingRate]
     *
     * @param failure Fetching errors will be returned
     */
    override fun fetchShippingRates(success: ((List<ShippingRate>) -> Unit)?,
                                    failure: (Exception) -> Unit) = checkout(FetchShippingRatesCallback(success, failure), failure)


    /**
     * Fetches the current checkout, if available.
     *
     *  @param success Returns checkout response
     *  @param failure Fetching errors will be returned
     */
    override fun fetchCheckout(success: ((Checkout) -> Unit)?,
                               failure: ((Exception) -> Unit)?) {

        checkout(
            FetchCheckoutCallback(success, failure),
            FetchCheckoutFailureCallback(failure)
        )
    }

    /**
     * Sets shipping rate for checkout.
     *
     * @param shippingRate Shopify API shipping rate
     */
    override fun updateShipping(shippingRate: ShippingRate,
                                success: ((Checkout) -> Unit)?,
                                failure: (Exception) -> Unit) = checkout(UpdateShippingCallback(shippingRate, success, failure), failure)

    /**
     * Completes checkout via web communication.
     *
     * @param success [String] return for web URL and [Checkout] ID
     *
     * @param failure An error occurred while completing checkout
     */
    override fun completeWebCheckout(success: ((String) -> Unit)?,
                                     failure: (Exception) -> Unit) = checkout(CompleteWebCheckoutCallback(success, failure), failure)

    /**
     * Completes checkout via device communication.
     *
     * @param success Invoked once checkout is completed
     *
     * @param failure An error occurred while completing checkout
     */
    override fun completeNativeCheckout(success: (() -> Unit)?,
                                        failure: (Exception) -> Unit) {
        // One wrapper serves both as the creation failure handler and as the completion's failure
        // path.
        val checkoutFailCallback = NewFailureCallback(failure)
        checkout(CompleteNativeCheckoutCallback(checkoutFailCallback, success), checkoutFailCallback)
    }

    override fun completeFreeCheckout(success: (() -> Unit)?, failure: (Exception) -> Unit) {
        checkout(CompleteFreeCheckoutCallback(success, failure), failure)
    }

    /**
     * Fetches the checkout with the given [id].
     *
     * @param success Returns checkout response
     *
     * @param failure Fetching errors will be returned
     */
    override fun fetchCheckout(id: String,
                               success: (Checkout) -> Unit,
                               failure: (Exception) -> Unit) {

        // This always queries CheckoutDataSource, whichever source checkoutDataSource currently
        // holds. It also never assigns [checkout] directly.
        CheckoutDataSource.fetchCheckout(
            id,
            FetchCheckoutByIdCallback(success),
            failure
        )
    }

    /**
     * Handler() with no arguments binds to the Looper of the thread that initialises this object,
     * and throws if that thread has none.
     */
    var updateCheckoutItemsHandler = Handler()
    internal var updateCheckoutItemsWorker: Runnable? = null
    internal var updateCheckoutItemsRequest: CancellableRequest? = null
    internal var pendingCheckoutItemsUpdate: List<CartItem> = listOf()

    /**
     * Replaces all items in the checkout with the given cart items
     *
     * @param cartItems current cart items to replace within the checkout response items
     *
     * @param success Returns success status
     *
     * @param error Checkout does not exist, or an error has occurred
     */
    override fun updateCheckoutItems(cartItems: List<CartItem>,
                                     success: (() -> Unit)?,
                                     error: (() -> Unit)?) {
        // Each call replaces the stored list, so only the most recent cart items are kept for the
        // pending update.
        pendingCheckoutItemsUpdate = cartItems
        checkout(
            UpdateCheckoutItemsSuccessCallback(success, error),
            UpdateCheckoutItemsErrorCallback(error)
        )
    }

    /**
     * Resets [checkout] and any local created objects.
     */
    override fun clear() {
        // Assigning null runs the setter, which posts nulls for URL, addresses and rate, and
        // resets discounts, gift cards and totals. checkoutDataSource is not reset.
        checkout = null
        creditCardLiveData.postValue(null)
        billingAddressLiveData.postValue(null)
        // The cancel runs after the setter has already posted its nulls.
        checkoutSubscription?.cancel()
        shippingRatesLiveData.postValue(null)
        PreferencesHelper.localCheckout = null
    }

    /**
     * Manually sets credit card for checkout completion.
     *
     * @param card custom credit card pojo.
     */
    override fun updateCreditCard(card: CreditCard?) {
        if (card != null) AnalyticsHelper.logAddedPaymentInfo()
        creditCard = card
    }

    /**
     * Sets the billing address.
     *
     * @param address the desired billing address.
     */
    override fun updateBillingAddress(address: CheckoutAddress) {
        billingAddressLiveData.postValue(address)
    }

    /**
     * Posts the completed current checkout, logs the purchase in analytics,
     * and clears up the repository and the cart.
     */
    override fun webCheckoutCompleted() {
        // The event and analytics read [checkout] before clear() sets it to null. Without a
        // checkout, both clears still run.
        checkout?.let {
            checkoutCompletedLiveEvent.postValue(it.id)
            val id = RawIdHelper.rawId(it)
            AnalyticsHelper.logPurchaseCompleted(
                    checkout = it,
                    cartRepository = CartRepository,
                    id = id)
        }
        clear()
        CartRepository.clear()
    }

    /**
     * Sets a POJO of the remote checkout object and payment type, to be saved locally on device.
     *
     * @param paymentType The type of payment used in the checkout
     */
    override fun saveLocalCheckout(paymentType: PaymentType) {
        // Without a checkout id nothing is saved and any earlier local checkout is kept.
        checkout?.id?.let {
            PreferencesHelper.localCheckout = LocalCheckout(remoteCheckout = it, paymentType = paymentType)
        }
    }

    override fun validateShippingCountry(countryCode: String?) = storeDataSource.validateShippingCountry(countryCode)

    /**
     * This is evaluated once, when the object is initialised, so store flags read later have no
     * effect on [storeDataSource].
     */
    private fun getStoreDataSource(): StoreDataSource {
        return when {
            ShopifyStoreRepository.isUberChic() -> UberChicDataSource(CartRepository)
            ShopifyStoreRepository.isFashionNova() || ShopifyStoreRepository.isFashionNovaDev() -> FashionNovaStoreDataSource(CartRepository)
            else -> DefaultStoreDataSource()
        }
    }

    /**
     * Polls the checkout data source for the given [Checkout]
     *
     * @param checkout shopify checkout
     */
    internal fun pollForCheckout(checkout: Checkout) {
        // The previous poll is cancelled first, so only one poll is tracked at a time.
        pollSubscription?.cancel()
        pollSubscription = checkoutDataSource.pollForCheckout(checkout, PollForCheckoutCallback)
    }

    /**
     * Sets all calculated totals for checkout.
     * The final subtotal is the cart subtotal less the discount code and gift card totals, floored
     * at zero. The total is the checkout's payment due, or else its total.
     *
     * @param checkout optional
     */
    fun updateTotals(checkout: Checkout?) {
        // Null parts are skipped. Example: subtotal 50, discount 10, gift card 45 gives 50 - 55 =
        // -5, which is floored to 0. With no discount and no gift card the sum is 0 and
        // hasDiscount posts false.
        val checkoutTotalDiscount = listOfNotNull(totalDiscountCodeDiscount, totalGiftCard)
            .fold(BigDecimal.ZERO) { acc, elem -> acc + elem }
        val displaySubtotal = (CartRepository.subtotal - checkoutTotalDiscount)
            .let { if (it.isLessThanOrEqualTo(BigDecimal.ZERO)) BigDecimal.ZERO else it }

        this.finalSubtotal = displaySubtotal.toDouble()
        finalSubtotalCurrencyLiveData.postValue(displaySubtotal.asCurrency())

        val total = checkout?.paymentDueV2?.amountAsDecimal ?: checkout?.total?.amountAsDecimal
        // Unlike the other updates, this uses setValue, so it takes effect synchronously and must
        // be called on the main thread. A checkout with neither amount posts null.
        totalLiveData.value = total

        hasDiscountLiveData.postValue(checkoutTotalDiscount != BigDecimal.ZERO)
    }

    /**
     * Updates the applied discounts, the discount message and the total discount code discount
     * from [checkout].
     */
    private fun updateDiscounts(checkout: Checkout?) {
        if (checkout != null) {
            appliedDiscounts = checkout.appliedDiscounts

            val discountCodeMessage = checkout.firstDiscountCodeIfApplicable

            discountMessageLiveData.postValue(discountCodeMessage)

            // A zero total is stored as null so updateTotals leaves it out of the sum.
            checkout.totalDiscountsValue.takeIf { it.compareTo(BigDecimal.ZERO) != 0 }
                ?.let { totalDiscountCodeDiscount = it } ?: run { totalDiscountCodeDiscount = null }
        } else {
            appliedDiscounts = emptyList()
            totalDiscountCodeDiscount = null
            discountMessageLiveData.postValue(null)
        }
    }

    private fun updateGiftCards(checkout: Checkout?) {
        if (checkout != null){
            // As with discounts, zero becomes null. Only the first applied card's last characters
            // are shown.
            totalGiftCard = checkout.totalGiftCardValue.let { if (it.compareTo(BigDecimal.ZERO) == 0) null else it }
            giftCardMessageLiveData.postValue(checkout.appliedGiftCards.firstOrNull()?.lastCharacters)
        } else {
            totalGiftCard = null
            giftCardMessageLiveData.postValue(null)
        }
    }

    /**
     * The stored card is changed in place with the shipping names, which are empty when no
     * shipping address is set. Returns null when no card has been set.
     */
    internal fun buildCreditCard(): CreditCard? {
        return creditCard?.apply {
            firstName = shippingAddressLiveData.value?.firstName.orEmpty()
            lastName = shippingAddressLiveData.value?.lastName.orEmpty()
        }
    }

    /**
     * This is true only when the cart and the current source disagree. Example: a cart with one
     * subscription item while on CheckoutDataSource gives true. An empty list counts as having no
     * subscription items, so it gives true only while on RechargeCheckoutDataSource.
     */
    internal fun List<CartItem>.shouldSwitchDataSource(): Boolean {
        val hasSubscriptionItem = findLast { it.isSubscription }.isNotNull()
        return hasSubscriptionItem && checkoutDataSource !is RechargeCheckoutDataSource ||
                !hasSubscriptionItem && checkoutDataSource is RechargeCheckoutDataSource
    }

    /**
     * This toggles on the current source without reading the cart, so it should follow a true
     * shouldSwitchDataSource. clear() runs first so the old source's checkout is dropped.
     */
    internal fun switchDataSource() {
        clear()
        // This is true exactly when leaving CheckoutDataSource, that is when switching to
        // RechargeCheckoutDataSource.
        hasSubscriptionProducts = checkoutDataSource is CheckoutDataSource

        checkoutDataSource = if (hasSubscriptionProducts)
            RechargeCheckoutDataSource
        else
            CheckoutDataSource
    }

    /**
     * Hides the employee pickup rate unless an employee discount is applied.
     */
    internal fun List<ShippingRate>.getFilteredShippingRates(): List<ShippingRate> {
        var newRates: List<ShippingRate> = this
        // The string literal is passed to checkStore as it stands. For other stores the list is
        // returned unchanged.
        if (ShopifyStoreRepository.checkStore("fnova")) {
            val hasEmployeeDiscounts =
                appliedDiscounts.map { it.code }.intersect(ShopifyConstants.fashionNovaEmployeeDiscounts).isNotEmpty()
            if (!hasEmployeeDiscounts) {
                // The match is an exact, case-sensitive comparison on the rate title.
                newRates = newRates.filter {
                    it.title != "FREE Employee HQ Pickup"
                }
            }
        }
        return newRates
    }

    override var finalSubtotal: Double? = null

    /**
     * Updates the cart item counts from the checkout's line items.
     */
    private fun syncCartIfChangedOnServerSide(checkout: Checkout?) {
        // Only the store behind this flag syncs. For all others the method does nothing and the
        // flag below is left unchanged.
        if (ShopifyStoreRepository.isDoseOfColors()) {
            // This is set before CartRepository.products is reassigned below.
            ignoreNextCheckoutUpdate = true
            val updatedCartItems = CartRepository.products
            checkout?.lineItems?.forEach { checkoutLineItem ->
                updatedCartItems.find { RawIdHelper.rawId(it.variant) == checkoutLineItem.variantId }?.apply {
                    count = checkoutLineItem.quantity.orZero()
                }
            }
            // This is reassigned even when the checkout is null or nothing matched.
            CartRepository.products = updatedCartItems
        }
    }

    internal fun onNativeCheckoutCompletedWithSuccess(completedCheckout: Checkout, success: (() -> Unit)?) {
        // success runs before the repository and cart are cleared, so it can still read the
        // completed state. Analytics receives CartRepository before the cart is cleared.
        success?.invoke()
        checkoutCompletedLiveEvent.postValue(completedCheckout.id)
        AnalyticsHelper.logPurchaseCompleted(completedCheckout, CartRepository, RawIdHelper.rawId(completedCheckout))
        CartRepository.clear()
        clear()
    }

    internal fun onNativeCheckoutCompletedWithFailure(exception: Exception, failure: (Exception) -> Unit) {
        // Stock quantities in the cart are updated before failure runs, so the callback sees the
        // adjusted cart.
        if (exception is OutOfStockError) {
            CartRepository.updateOutOfStockQuantities(exception.products)
        }
        failure(exception)
    }

    internal fun onDiscountCodeApplied(discountCode: String, checkout: Checkout?, success: ((String) -> Unit)?) {
        AnalyticsHelper.logDiscountApplied(CartRepository, discountCode)
        // This assignment runs the setter, so totals and discount messages are refreshed before
        // success runs.
        this.checkout = checkout
        success?.invoke(discountCode)
    }

}
