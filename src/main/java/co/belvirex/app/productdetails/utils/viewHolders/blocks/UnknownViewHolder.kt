/*
 * Fallback block holder that inflates item_block_unknown and ignores every bound item, so nothing
 * in it changes on bind.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem

class UnknownViewHolder(
        parent: ViewGroup
) : PDPBlockViewHolder(parent, R.layout.item_block_unknown) {

    override fun onItemChanged(block: PDPBlockViewItem) {

    }
}
