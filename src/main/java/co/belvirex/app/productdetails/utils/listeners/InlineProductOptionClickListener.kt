package co.belvirex.app.productdetails.utils.listeners

import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem

/**
 * A tap on a value of an inline option, with the value's position in its option.
 */
interface InlineProductOptionClickListener {
    fun onProductOptionValueClicked(value: ProductOptionValueInlineViewItem, index: Int)
}
