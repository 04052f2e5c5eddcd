/*
 * Binds the add-to-cart block. A full bind from a PaymentViewItem sets the button text and
 * availability, hides the Google Pay button, and routes add-to-bag clicks to the listener's
 * addToCartAttempt. A SelectedProductOptionsChanged payload later updates only the availability.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockPaymentBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PaymentViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload

class PaymentViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_payment), PDPPayloadHandler {

    private val binding = ItemBlockPaymentBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? PaymentViewItem)?.run {
            binding.addToCartSectionView.setAddToCartButtonText(addToBagButtonText)
            binding.addToCartSectionView.setProductAvailability(productAvailability)
            // The Google Pay button is hidden on every bind, whatever the item holds.
            binding.addToCartSectionView.setGooglePayButtonVisibility(false)
            binding.addToCartSectionView.addToBagClickListener = {
                listener.addToCartAttempt()
            }
        }
    }

    override fun handlePayload(payload: PDPPayload) {
        when (payload) {
            is PDPPayload.SelectedProductOptionsChanged -> {
                // A null availability in the payload leaves the value from the last full bind in
                // place.
                payload.productAvailabilityType?.let {
                    binding.addToCartSectionView.setProductAvailability(it)
                }
            }
        }
    }
}
