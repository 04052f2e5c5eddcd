/*
 * Describes the checkout state the app holds: one Checkout at a time, with its card, discounts and
 * gift cards, each exposed as a LiveData stream for screens to observe. Most operations report
 * through a success and a failure callback instead of returning a value. Several success callbacks
 * are nullable, so a caller may start an update without waiting on its result.
 */
package co.belvirex.app.utils.repositories.checkout

import androidx.lifecycle.LiveData
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.Discount
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.dataSources.shopify.checkout.checkout.CheckoutDataSourceInterface
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.pokos.CreditCard
import com.shopify.graphql.support.ID
import java.math.BigDecimal

interface CheckoutRepositoryInterface {
    val checkoutLiveData: LiveData<Checkout>
    val totalLiveData: LiveData<BigDecimal>
    val finalSubtotalCurrencyLiveData: LiveData<String>
    val hasDiscountLiveData: LiveData<Boolean>
    val checkoutURLLiveData: LiveData<String>
    val shippingAddressLiveData: LiveData<CheckoutAddress>
    val shippingRatesLiveData: LiveData<List<ShippingRate>>
    val billingAddressLiveData: LiveData<CheckoutAddress>
    val selectedShippingRateLiveData: LiveData<ShippingRate>
    val creditCardLiveData: LiveData<CreditCard>
    val discountMessageLiveData: LiveData<String>
    val checkoutCompletedLiveEvent: LiveData<String>
    val giftCardMessageLiveData: LiveData<String>
    val showSecurePaymentChallengeLiveData: LiveData<String>

    var hasSubscriptionProducts: Boolean
    var ignoreNextCheckoutUpdate: Boolean
    /**
     * Declared var, so callers may replace the data source.
     */
    var checkoutDataSource: CheckoutDataSourceInterface
    var totalDiscountCodeDiscount: BigDecimal?
    var totalGiftCard: BigDecimal?
    var appliedDiscounts: List<Discount>
    /**
     * Null while no checkout is held.
     */
    var checkout: Checkout?
    var creditCard: CreditCard?
    var finalSubtotal: Double?

    val appliedDiscountsAsString: String
    val isBillingEqualsShipping: Boolean
    val thanksMessage: String

    fun checkout(success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    /**
     * Unlike the other operations, its failure callback receives a Throwable rather than an
     * Exception.
     */
    fun applyDiscount(discountCode: String, success: ((String) -> Unit)?, failure: (Throwable) -> Unit, checkGiftCard: Boolean)

    fun removeDiscount(success: () -> Unit, failure: (Exception) -> Unit)

    fun applyGiftCard(giftCard: String, success: ((BigDecimal) -> Unit)?, failure: (Exception) -> Unit)

    /**
     * Removal goes by the gift card's GraphQL ID, not by the code string that applyGiftCard takes.
     */
    fun removeGiftCard(giftCardID: ID, success: () -> Unit, failure: (Exception) -> Unit)

    fun updateShippingAddress(address: CheckoutAddress, success: ((Checkout) -> Unit)?, failure: (Exception) -> Unit)

    fun updateShippingAndBillingAddress(address: CheckoutAddress, success: () -> Unit, failure: (Exception) -> Unit)

    fun updateEmail(email: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun updateCheckoutNote(note: String, success: ((Checkout) -> Unit)?, failure: (Exception) -> Unit)

    fun fetchShippingRates(success: ((List<ShippingRate>) -> Unit)?, failure: (Exception) -> Unit)

    /**
     * This overload takes no id and accepts null callbacks; the one below names the checkout by id
     * and needs both callbacks.
     */
    fun fetchCheckout(success: ((Checkout) -> Unit)?, failure: ((Exception) -> Unit)?)

    fun fetchCheckout(id: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun updateShipping(shippingRate: ShippingRate, success: ((Checkout) -> Unit)?, failure: (Exception) -> Unit)

    /**
     * Three ways to finish a checkout; only the web one hands a String to its success callback.
     */
    fun completeWebCheckout(success: ((String) -> Unit)?, failure: (Exception) -> Unit)

    fun completeNativeCheckout(success: (() -> Unit)?, failure: (Exception) -> Unit)

    fun completeFreeCheckout(success: (() -> Unit)?, failure: (Exception) -> Unit)

    /**
     * Without callbacks the update runs silently, as it does when the cart changes.
     */
    fun updateCheckoutItems(cartItems: List<CartItem>, success: (() -> Unit)? = null, error: (() -> Unit)? = null)

    fun clear()

    fun updateCreditCard(card: CreditCard?)

    /**
     * Unlike updateShippingAndBillingAddress, it has no callbacks, so a caller gets no result from
     * it.
     */
    fun updateBillingAddress(address: CheckoutAddress)

    fun webCheckoutCompleted()

    fun saveLocalCheckout(paymentType: PaymentType)

    /**
     * Answers directly as a Boolean rather than through callbacks, and accepts a null country
     * code.
     */
    fun validateShippingCountry(countryCode: String?): Boolean
}
