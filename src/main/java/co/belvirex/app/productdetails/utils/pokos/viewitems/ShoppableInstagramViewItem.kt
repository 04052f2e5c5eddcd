/*
 * Pairs a title and FourSixtyItem list with the raw product id, tagged with the
 * SHOPPABLE_INSTAGRAM view type.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class ShoppableInstagramViewItem(
    val title: String,
    val fourSixtyItems: List<FourSixtyItem>,
    val productRawId: String
) : PDPBlockViewItem(PDPViewType.SHOPPABLE_INSTAGRAM.value)
