/*
 * Dropdown form of a product option: it overrides the base name, type and values with dropdown
 * value items and adds the showDropdownModalOnClick flag.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption

import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueDropdownViewItem

data class ProductOptionDropdownViewItem(
    override val name: String,
    override val productOptionType: ProductOptionType,
    override val values: List<ProductOptionValueDropdownViewItem>,
    val showDropdownModalOnClick: Boolean
) : ProductOptionViewItem(name, productOptionType)
