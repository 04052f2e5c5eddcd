/*
 * Feeds shipping rates to a Spinner. The collapsed selection shows only the rate title, while each
 * dropdown row shows the title and the formatted price. Both methods reuse convertView when one is
 * given and inflate a layout otherwise.
 */
package co.belvirex.app.checkout.utils.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemShippingRateSpinnerBinding
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.extensions.inflate

internal class ShippingRateAdapter(private val shippingRates: List<ShippingRate>, context: Context) :
    ArrayAdapter<ShippingRate>(context, R.layout.item_shipping_rate_spinner, shippingRates) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The root of the selected-item layout must itself be a TextView, because the cast below
        // applies to the inflated root.
        val cv = convertView ?: parent.inflate(R.layout.item_shipping_rate_selected)

        (cv as TextView).text = shippingRates[position].title

        return cv
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val cv = convertView ?: parent.inflate(R.layout.item_shipping_rate_spinner)

        with(ItemShippingRateSpinnerBinding.bind(cv)) {
            shippingTitle.text = shippingRates[position].title
            // A rate with no priceV2 sets the price text to null, which leaves that field empty.
            shippingValue.text =
                shippingRates[position].priceV2?.amountAsCurrency
        }

        return cv
    }
}
