/*
 * Groups inline-style product options into one block item typed with PDPViewType.VARIANT_INLINE's
 * value.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors

import co.belvirex.app.productdetails.utils.enums.PDPViewType
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem

data class VariantSelectionInlineViewItem(
    val productOptions: List<ProductOptionInlineViewItem>,
    val isSisterProducts: Boolean = false,
) : PDPBlockViewItem(
    type = PDPViewType.VARIANT_INLINE.value
)
