/*
 * Shows the shoppable Instagram block as a title, a view-all link and a list fed by one
 * FourSixtyAdapter. Items arrive either through onItemChanged or a later FourSixtyLoaded payload,
 * and both go through setItems. The holder is itself the adapter's FourSixtyListener, so product
 * taps come back to onProductClicked and are forwarded to PDPStateListener.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.foursixty.utils.adapters.FourSixtyAdapter
import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.models.foursixty.FourSixtyProduct
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockShoppableInstagramBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ShoppableInstagramViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.visible
import com.bumptech.glide.Glide

class ShoppableInstagramViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener,
) : PDPBlockViewHolder(parent, R.layout.item_block_shoppable_instagram), FourSixtyListener, PDPPayloadHandler {

    private val binding: ItemBlockShoppableInstagramBinding = ItemBlockShoppableInstagramBinding.bind(itemView)

    /**
     * Created once per holder and attached to the recycler view at construction, so later binds
     * only swap the items, not the adapter.
     */
    private val adapter = FourSixtyAdapter(Glide.with(context), this).also {
        binding.shoppableInstagramRecyclerView.adapter = it
    }

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? ShoppableInstagramViewItem)?.let {
            val productRawId = it.productRawId
            setItems(it.fourSixtyItems)

            // The title text is set after setItems, even when the list is empty and the title has
            // been hidden.
            binding.titleTextView.text = it.title
            binding.viewAllTextView.setSafeOnClickListener {
                listener.openFourSixty(productRawId)
            }
        }
    }

    override fun onProductClicked(product: FourSixtyProduct) {
        // Products without a remoteId are ignored.
        product.remoteId?.let { listener.openProductFromFourSixty(it) }
    }

    override fun handlePayload(payload: PDPPayload) {
        if (payload is PDPPayload.FourSixtyLoaded) {
            setItems(payload.fourSixtyItems)
        }
    }

    private fun setItems(fourSixtyItems: List<FourSixtyItem>) {
        // An empty list calls gone() on the title, the view-all link and the list together, and
        // leaves the adapter's previous items untouched.
        if (fourSixtyItems.isEmpty()) {
            binding.titleTextView.gone()
            binding.viewAllTextView.gone()
            binding.shoppableInstagramRecyclerView.gone()
        } else {
            binding.titleTextView.visible()
            binding.viewAllTextView.visible()
            binding.shoppableInstagramRecyclerView.visible()
            adapter.setFourSixtyItems(fourSixtyItems)
        }
    }
}
