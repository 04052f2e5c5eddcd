/*
 * ArrayAdapter that lists ShippingRate choices, each with its title and formatted price. The row
 * whose handle matches selectedOption is highlighted. selectedOption is fixed when the adapter is
 * built, so a different highlight needs a new adapter.
 */
package co.belvirex.app.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import co.belvirex.app.R
import co.belvirex.app.databinding.ItemShippingRateOptionBinding
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.asColor

class ShippingRateOptionsAdapter(
    context: Context,
    private val options: Array<ShippingRate>,
    private val selectedOption: ShippingRate?
) : ArrayAdapter<ShippingRate>(context, 0, options) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_shipping_rate_option, parent, false)

        ItemShippingRateOptionBinding.bind(view).apply {
            // getOrNull leaves the view untouched when the position falls outside options, instead
            // of throwing.
            options.getOrNull(position)?.let { option ->
                var color = ContextCompat.getColor(context, R.color.greyish_brown)

                // The selected rate is highlighted with the merchant's accent color
                if (option.handle == selectedOption?.handle) {
                    // The accent is applied only when merchantThemeAccent and its asColor
                    // conversion are both non-null. Otherwise the selected row keeps the greyish
                    // brown default.
                    BelvirexConfiguration.merchantThemeAccent?.let {
                        it.asColor?.let { accent ->
                            color = accent
                        }
                    }
                }

                // The color is set on every bind because views are recycled. Without this, a row
                // that was once highlighted would keep the accent after being reused for an
                // unselected rate.
                shippingName.setTextColor(color)
                shippingValue.setTextColor(color)
                shippingName.text = option.title
                // A missing priceV2 sets the text to null, which clears any price left over from a
                // recycled row.
                shippingValue.text = option.priceV2?.amountAsCurrency
            }
        }
        return view
    }
}
