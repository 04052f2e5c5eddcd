/*
 * Supplies a list adapter over PaymentType values that draws each option as a row with an icon and
 * a label.
 */
package co.belvirex.app.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import co.belvirex.app.R
import co.belvirex.app.databinding.ItemPaymentOptionBinding
import co.belvirex.app.utils.enums.PaymentType

class PaymentOptionsAdapter(
    context: Context,
    private val paymentOptions: Array<PaymentType>
) :
    ArrayAdapter<PaymentType>(context, 0, paymentOptions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = paymentOptions[position]
        // A recycled row is reused when the list offers one. A new row is inflated without
        // attaching it to the parent, which the list does itself.
        val view = convertView
            ?: LayoutInflater.from(context).inflate(R.layout.item_payment_option, parent, false)
        // Binding again on every call resets the icon and text, so a reused row never keeps the
        // previous option's content.
        val binding = ItemPaymentOptionBinding.bind(view)
        binding.paymentIcon.setImageResource(item.menuIconResource)
        binding.paymentLabel.text = context.getString(item.labelResource)
        return view
    }
}
