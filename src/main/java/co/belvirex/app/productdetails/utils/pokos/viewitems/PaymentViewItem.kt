/*
 * Pairs a product availability value with the add-to-bag button label as a PAYMENT-typed
 * product-page block.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType
import co.belvirex.app.productdetails.utils.enums.ProductAvailabilityType

data class PaymentViewItem(val productAvailability: ProductAvailabilityType, val addToBagButtonText: String) :
    PDPBlockViewItem(PDPViewType.PAYMENT.value)
