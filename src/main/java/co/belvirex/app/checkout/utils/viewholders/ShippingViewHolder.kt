/*
 * Builds the shipping section of checkout from the checkout held in a Shipping item. It has an
 * address block and a shipping method line. A blank readable address switches the address block to
 * an add-address button and placeholder; otherwise the address text and edit control show. The
 * method line is hidden when no shipping line is set. Taps on the address and method areas are
 * wired once in init and go to ShippingListener.
 */
package co.belvirex.app.checkout.utils.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemShippingBinding
import co.belvirex.app.checkout.utils.listeners.ShippingListener
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setDefaultRippleTint
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.visible

class ShippingViewHolder(parent: ViewGroup, listener: ShippingListener, view: View = parent.inflate(R.layout.item_shipping, false)) : RecyclerView.ViewHolder(view) {

    private val binding = ItemShippingBinding.bind(view)

    init {
        with(binding) {
            addAddressButton.setDefaultRippleTint()
            shippingAddressLayout.setSafeOnClickListener { listener.onShippingAddressClicked() }
            shippingMethodLayout.setSafeOnClickListener { listener.onShippingMethodClicked() }
        }
    }

    fun bind(shipping: CheckoutItem.Shipping) {
        val shippingCheckoutAddress = shipping.checkout.shippingCheckoutAddress
        val shippingLine = shipping.checkout.shippingLine

        binding.apply {
            // isNotBlank treats whitespace-only text the same as an empty address, so it still
            // shows the add-address placeholder.
            if (shippingCheckoutAddress.readableAddress.isNotBlank()) {
                addAddressButton.gone()
                shippingPlaceholder.gone()
                editAddress.visible()
                shippingAddress.visible()
                shippingAddress.text = shippingCheckoutAddress.readableAddress
            } else {
                addAddressButton.visible()
                shippingPlaceholder.visible()
                editAddress.gone()
                shippingAddress.gone()
            }
            // Only the shipping line's title is shown; hiding the layout when it is null also
            // removes that tap target.
            if (shippingLine != null) {
                shippingMethodLayout.visible()
                selectedShippingMethod.text = shippingLine.title
            } else {
                shippingMethodLayout.gone()
            }
        }

    }

}
