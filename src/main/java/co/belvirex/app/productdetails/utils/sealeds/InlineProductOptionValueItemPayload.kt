/*
 * Sealed payload type that pairs a list of inline product option value view items with an index;
 * SelectionUpdated is its only subclass.
 */
package co.belvirex.app.productdetails.utils.sealeds

import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem

sealed class InlineProductOptionValueItemPayload(val items: List<ProductOptionValueInlineViewItem>, val index: Int) {
    class SelectionUpdated(items: List<ProductOptionValueInlineViewItem>, index: Int): InlineProductOptionValueItemPayload(items, index)
}
