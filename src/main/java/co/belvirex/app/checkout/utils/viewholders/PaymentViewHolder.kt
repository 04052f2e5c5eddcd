/*
 * Shows a payment method row whose only bound content is the logo of the item's paymentType.
 * Unlike the other checkout rows, it takes no listener and sets no click handlers.
 */
package co.belvirex.app.checkout.utils.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemPaymentBinding
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.utils.extensions.inflate

internal class PaymentViewHolder(
    parent: ViewGroup,
    view: View = parent.inflate(R.layout.item_payment),
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemPaymentBinding.bind(view)

    fun bind(payment : CheckoutItem.Payment) {
        with(binding) {
            paymentIcon.setImageResource(payment.paymentType.logoResource)
        }
    }
}
