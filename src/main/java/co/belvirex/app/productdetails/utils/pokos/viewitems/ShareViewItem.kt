/*
 * Holds the share message for a block of the SHARE view type.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class ShareViewItem(
    val shareMessage: String
) : PDPBlockViewItem(PDPViewType.SHARE.value)
