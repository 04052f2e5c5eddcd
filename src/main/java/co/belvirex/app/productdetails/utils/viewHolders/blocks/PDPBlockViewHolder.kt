/*
 * Base class for product-page block holders: assigning viewItem becomes a call to the subclass's
 * onItemChanged.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.utils.viewholders.BaseViewHolder

abstract class PDPBlockViewHolder(
    parent: ViewGroup,
    layout: Int
) : BaseViewHolder(parent, layout) {

    var viewItem: PDPBlockViewItem? = null
        set(value) {
            // Assigning an item equal to the current one does nothing. Null is stored but triggers
            // no rebind.
            if (field != value) {
                field = value
                value?.let { onItemChanged(it) }
            }
        }

    abstract fun onItemChanged(block: PDPBlockViewItem)
}
