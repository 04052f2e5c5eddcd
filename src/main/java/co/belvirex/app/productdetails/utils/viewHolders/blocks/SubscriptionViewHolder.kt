/*
 * Binds the subscription block by copying the item's text into subscriptionView. Any block that is
 * not a SubscriptionViewItem leaves the view unchanged. There is no payload handling, so the text
 * changes only on a full bind.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockSubscriptionBinding
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.SubscriptionViewItem

class SubscriptionViewHolder(
    parent: ViewGroup,
) : PDPBlockViewHolder(parent, R.layout.item_block_subscription) {

    private val binding: ItemBlockSubscriptionBinding = ItemBlockSubscriptionBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? SubscriptionViewItem)?.let {
            binding.subscriptionView.text = it.text
        }
    }
}
