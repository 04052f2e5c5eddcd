/*
 * Inline form of a product option that adds no fields; its values list is narrowed to inline value
 * items, which the base selection lookup scans.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption

import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem

data class ProductOptionInlineViewItem(
    override val name: String,
    override val productOptionType: ProductOptionType,
    override val values: List<ProductOptionValueInlineViewItem>,
) : ProductOptionViewItem(name, productOptionType)
