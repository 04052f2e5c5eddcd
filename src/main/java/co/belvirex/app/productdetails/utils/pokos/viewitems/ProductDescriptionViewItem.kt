/*
 * Holds a titled description and its display method as a PRODUCT_DESCRIPTION block; expanded
 * starts false and, unlike the other fields, can change.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.models.blocks.DisplayMethod
import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class ProductDescriptionViewItem(
    val title: String,
    val displayMethod: DisplayMethod,
    val description: String,
    var expanded: Boolean = false
) : PDPBlockViewItem(PDPViewType.PRODUCT_DESCRIPTION.value)
