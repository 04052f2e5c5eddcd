package co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption

import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueViewItem

/**
 * Base for the option items: subclasses supply the values list, and the base finds which value is
 * selected.
 */
abstract class ProductOptionViewItem(
    open val name: String,
    open val productOptionType: ProductOptionType,
) {
    abstract val values: List<ProductOptionValueViewItem>

    /**
     * @return The index of the selected option if there is one
     */
    fun getSelectionIndexIfAny(): Int? {
        // indexOfFirst gives -1 for no selection or an empty list; flags [false, true, true] give
        // 1, the first match.
        var selectionIndex: Int? = values.indexOfFirst { it.isSelected }
        // Maps the -1 sentinel to null so callers test for null, not a magic index.
        if (selectionIndex == -1) selectionIndex = null
        return selectionIndex
    }

}
