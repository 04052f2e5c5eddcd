/*
 * Wraps dropdown-style product options into one block item typed with
 * PDPViewType.VARIANT_DROPDOWN's value; list order is kept as given, and an empty list is
 * accepted.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors

import co.belvirex.app.productdetails.utils.enums.PDPViewType
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionDropdownViewItem

data class VariantSelectionDropdownViewItem(
    val productOptions: List<ProductOptionDropdownViewItem>
) : PDPBlockViewItem(
    type = PDPViewType.VARIANT_DROPDOWN.value
)
