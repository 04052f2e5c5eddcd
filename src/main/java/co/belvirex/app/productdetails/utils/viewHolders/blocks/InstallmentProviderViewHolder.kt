/*
 * Binds the installment-payment block of the product page. A full bind from an
 * InstallmentProviderViewItem sets the text, the vendor logo and the row's click handler. A
 * SelectedProductOptionsChanged payload later replaces only the text. Clicks go to the shared
 * PDPStateListener, which opens the installment dialog.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockInstallmentProviderBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.InstallmentProviderViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.extensions.getCompatDrawable
import co.belvirex.app.utils.extensions.setSafeOnClickListener

class InstallmentProviderViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(
    parent,
    R.layout.item_block_installment_provider
), PDPPayloadHandler {

    private val binding = ItemBlockInstallmentProviderBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? InstallmentProviderViewItem)?.run {
            binding.installmentPaymentText.text = text

            // The logo is set only when a drawable resource is given. When it is null, the image
            // view is not touched.
            vendorLogoRes?.let {
                binding.installmentPaymentLogo.setImageDrawable(
                    itemView.context.getCompatDrawable(it)
                )
            }

            binding.installmentPaymentLayout.setSafeOnClickListener {
                listener.openInstallmentPaymentDialog()
            }
        }
    }

    override fun handlePayload(payload: PDPPayload) {
        when (payload) {
            is PDPPayload.SelectedProductOptionsChanged -> {
                // Option changes update only this text. The logo and the click handler from the
                // last full bind stay as they are, and all other payloads are ignored.
                binding.installmentPaymentText.text =
                    payload.installmentPaymentText
            }
            else -> {}
        }
    }
}
