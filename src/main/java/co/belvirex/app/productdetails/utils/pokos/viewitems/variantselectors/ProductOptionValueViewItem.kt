/*
 * Immutable record of one option value's name, selection and availability flags, and optional
 * image.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors

data class ProductOptionValueViewItem(
    val name: String,
    val isSelected: Boolean,
    val isAvailableForPurchase: Boolean,
    val imageUrl: String?
)
