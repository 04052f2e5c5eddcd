/*
 * Declares the checkout operations a data source offers, all asynchronous: results come back
 * through callbacks rather than return values. After creation a checkout is addressed by its
 * string id, and most calls hand the updated Checkout to success or an Exception to failure.
 */
package co.belvirex.app.utils.dataSources.shopify.checkout.checkout

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.pokos.CreditCard

import com.shopify.graphql.support.ID

interface CheckoutDataSourceInterface {
    val thanksMessage: String

    /**
     * Only call that starts a checkout; its result is nullable, so a caller must check it before
     * cancelling.
     */
    fun createCheckout(items: List<CartItem>, currency: String, email: String?, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest?

    fun applyDiscount(discountCode: String, checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun removeDiscountCode(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun applyGiftCard(giftCardCode: String, checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    /**
     * Removal takes the id of an applied gift card, not the code that applyGiftCard takes.
     */
    fun removeGiftCard(appliedGiftCardId: ID, checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    /**
     * The three updateCheckout overloads are told apart only by the type of their last data
     * parameter.
     */
    fun updateCheckout(checkoutID: String, email: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun updateCheckout(checkoutID: String, address: CheckoutAddress, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun updateCheckout(checkoutID: String, shippingRate: ShippingRate, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun updateCheckoutItems(checkoutID: String, items: List<CartItem>, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest?

    fun updateCheckoutNote(checkoutID: String, note: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun fetchCheckout(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    fun fetchShippingRates(checkoutID: String, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    /**
     * Has two success paths: a completed Checkout, or totalOwedSuccess with a nullable
     * nextActionUrl.
     */
    fun completeCheckoutWithCreditCard(
        checkout: Checkout,
        creditCard: CreditCard,
        products: List<CartItem>,
        billingAddress: CheckoutAddress,
        multiCurrency: String,
        success: (Checkout) -> Unit,
        totalOwedSuccess: (nextActionUrl: String?) -> Unit,
        failure: (Exception) -> Unit
    )

    fun completeFreeCheckout(checkout: Checkout, products: List<CartItem>, success: (Checkout) -> Unit, failure: (Exception) -> Unit)

    /**
     * Has no failure callback, so a caller learns of no error through this call.
     */
    fun pollForCheckout(checkout: Checkout, success: (Checkout) -> Unit): CancellableRequest?
}
