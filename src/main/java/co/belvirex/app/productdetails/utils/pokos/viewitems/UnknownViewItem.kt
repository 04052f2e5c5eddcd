package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

/**
 * A block type this app does not know; it shows nothing.
 */
class UnknownViewItem : PDPBlockViewItem(PDPViewType.UNKNOWN.value)
