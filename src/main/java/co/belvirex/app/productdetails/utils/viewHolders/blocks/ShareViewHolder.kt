/*
 * Binds the share block: a click anywhere on the row passes the item's shareMessage to
 * PDPStateListener.shareProduct. A block that is not a ShareViewItem leaves the previous click
 * listener in place.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ShareViewItem
import co.belvirex.app.utils.extensions.setSafeOnClickListener

class ShareViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener,
) : PDPBlockViewHolder(parent, R.layout.item_block_share) {

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? ShareViewItem)?.let { item ->
            itemView.setSafeOnClickListener { listener.shareProduct(item.shareMessage) }
        }
    }
}
