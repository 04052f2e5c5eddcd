/*
 * Models one value of a product option for an inline selector, adding an Int color to the shared
 * fields.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue

data class ProductOptionValueInlineViewItem(
        override val name: String,
        override val isSelected: Boolean,
        override val isAvailableForPurchase: Boolean,
        val colorInt: Int
) : ProductOptionValueViewItem(name, isSelected, isAvailableForPurchase)
