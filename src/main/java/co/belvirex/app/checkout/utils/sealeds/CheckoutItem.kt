/*
 * Models the checkout rows as a sealed hierarchy. Each subclass fixes its own viewType, from 0 to
 * 5, and carries only the data its row draws. Because the rows are data classes, two rows with the
 * same content are equal.
 */
package co.belvirex.app.checkout.utils.sealeds

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.pokos.CreditCard

/**
 * One row of the checkout screen; viewType picks its holder in CheckoutAdapter.
 */
sealed class CheckoutItem(val viewType: Int) {

    /**
     * Each subclass passes a distinct constant, so a new row type needs a new value and a holder
     * for it in CheckoutAdapter.
     */
    data class Session(val userEmail: String?) : CheckoutItem(0)

    data class Shipping(val checkout: Checkout) : CheckoutItem(1)

    data class CardPayment(
        val card: CreditCard?,
        val billingAddress: String?,
        val hasSelectedStore: Boolean,
        val billingEqualsShipping: Boolean
    ) : CheckoutItem(2)

    data class Payment(val paymentType: PaymentType) : CheckoutItem(3)

    /**
     * The amounts arrive as strings that are already formatted, and any of them may be null;
     * itemsCount is passed on its own, apart from products.
     */
    data class Summary(
        val products: List<CartItem>,
        val itemsCount: Int,
        val subtotal: String?,
        val shipping: String?,
        val tax: String?,
        val total: String?,
        val discountCodes: String?,
        val discountValue: String?,
        val giftCardValue: String?,
        val note: String?,
        val isNotesFieldEnabled: Boolean
    ) : CheckoutItem(4)

    data class SelectedStore(val storeLocator: StoreLocator) : CheckoutItem(5)
}
