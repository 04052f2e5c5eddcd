/*
 * Open base for option values; data-class subtypes override its three open properties.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue

open class ProductOptionValueViewItem(
        open val name: String,
        open val isSelected: Boolean,
        open val isAvailableForPurchase: Boolean
)
