/*
 * Describes a LINK-typed block with an optional title and source, a display method, a source type
 * and a ratio multiplier.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.models.blocks.DisplayMethod
import co.belvirex.app.productdetails.models.blocks.LinkSourceType
import co.belvirex.app.productdetails.utils.enums.PDPViewType

/**
 * Expanded is a var that defaults to false, so it can be changed in place; as a constructor
 * property it also counts in equals and hashCode.
 */
data class LinkViewItem(
    val title: String?,
    val displayMethod: DisplayMethod,
    val sourceType: LinkSourceType,
    val source: String?,
    val ratioMultiplier: Float,
    var expanded: Boolean = false
) : PDPBlockViewItem(PDPViewType.LINK.value)
