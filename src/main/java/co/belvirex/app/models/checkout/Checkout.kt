package co.belvirex.app.models.checkout

import co.belvirex.app.utils.helpers.RawIdHelper

import com.shopify.buy3.Storefront

import java.io.Serializable
import java.math.BigDecimal

/**
 * The app's view of a Shopify checkout, read from the checkout fragment of the Storefront API.
 */
class Checkout(checkout: Storefront.Checkout) : Serializable {

    val id: String = checkout.id.toString()
    val webUrl: String? = checkout.webUrl
    val ready: Boolean = checkout.ready == true
    val email: String? = checkout.email
    val note: String? = checkout.note

    /**
     * The shipping address, or null while none is set; [shippingCheckoutAddress] is the same
     * address with a blank [CheckoutAddress.readableAddress] when none is set.
     */
    val shippingAddress: CheckoutAddress? = checkout.shippingAddress?.let { CheckoutAddress(it) }
    val shippingCheckoutAddress: CheckoutAddress = shippingAddress ?: CheckoutAddress(null)

    /**
     * The rates Shopify offers for the shipping address; empty until an address is set.
     */
    val shippingRates: List<ShippingRate> = checkout.availableShippingRates?.shippingRates.orEmpty().map { ShippingRate.from(it) }
    val shippingRatesReady: Boolean = checkout.availableShippingRates?.ready != false
    val shippingLine: ShippingRate? = checkout.shippingLine?.let { ShippingRate.from(it) }

    val appliedDiscounts: List<Discount> = checkout.discountApplications?.edges.orEmpty()
        .mapNotNull { it.node as? Storefront.DiscountCodeApplication }
        .map { Discount(it.code, it.applicable == true) }

    /**
     * The code of the first discount that applies to the items, or null when none does.
     */
    val firstDiscountCodeIfApplicable: String? = appliedDiscounts.firstOrNull { it.applicable }?.code

    val appliedGiftCards: List<AppliedGiftCard> = checkout.appliedGiftCards.orEmpty().map {
        AppliedGiftCard(it.id, it.lastCharacters, Money.from(it.amountUsedV2), Money.from(it.balanceV2))
    }

    val lineItems: List<CheckoutLineItem> = checkout.lineItems?.edges.orEmpty().map { edge ->
        CheckoutLineItem(edge.node.variant?.let { RawIdHelper.rawId(it) }, edge.node.quantity)
    }

    /**
     * What the discounts take off: the amounts allocated to the lines and to shipping.
     */
    val totalDiscountsValue: BigDecimal = (
        checkout.lineItems?.edges.orEmpty().flatMap { it.node.discountAllocations.orEmpty() } +
            checkout.shippingDiscountAllocations.orEmpty()
        ).fold(BigDecimal.ZERO) { sum, allocation -> sum + (Money.from(allocation.allocatedAmount)?.amountAsDecimal ?: BigDecimal.ZERO) }

    /**
     * What the applied gift cards pay.
     */
    val totalGiftCardValue: BigDecimal = appliedGiftCards
        .fold(BigDecimal.ZERO) { sum, card -> sum + (card.presentmentAmountUsed?.amountAsDecimal ?: BigDecimal.ZERO) }

    val subtotal: Money? = Money.from(checkout.subtotalPriceV2)
    val totalTax: Money? = Money.from(checkout.totalTaxV2)
    val total: Money? = Money.from(checkout.totalPriceV2)
    val paymentDueV2: Money? = Money.from(checkout.paymentDueV2)
}
