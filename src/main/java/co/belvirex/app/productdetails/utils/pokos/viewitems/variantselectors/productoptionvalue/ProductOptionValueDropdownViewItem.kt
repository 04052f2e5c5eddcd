/*
 * Models one value of a product option for a dropdown selector, adding an optional image URL to
 * the shared fields.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue

data class ProductOptionValueDropdownViewItem(
        override val name: String,
        override val isSelected: Boolean,
        override val isAvailableForPurchase: Boolean,
        val imageUrl: String?
) : ProductOptionValueViewItem(name, isSelected, isAvailableForPurchase)
