/*
 * Spinner-style ArrayAdapter that shows each ShippingSelection as an icon, a title and a subtitle.
 * All three come from resource ids held on the enum value. getView inflates its own layout, so the
 * layout id of 0 passed to the base adapter plays no part in this method.
 */
package co.belvirex.app.utils.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import co.belvirex.app.R
import co.belvirex.app.databinding.ItemShippingOptionBinding
import co.belvirex.app.utils.enums.ShippingSelection

class ShippingOptionsAdapter(
    context: Context,
    private val shippingOptions: Array<ShippingSelection>
) : ArrayAdapter<ShippingSelection>(context, 0, shippingOptions) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val shippingOption = shippingOptions[position]
        // A recycled view is reused and inflation only happens when convertView is null. All three
        // fields are set again on every call, so text from an earlier position is always
        // overwritten.
        val view = convertView ?: LayoutInflater.from(context)
            .inflate(R.layout.item_shipping_option, parent, false)

        ItemShippingOptionBinding.bind(view).apply {
            shippingIcon.setImageResource(shippingOption.imageResource)
            shippingTitleLabel.text = context.getString(shippingOption.titleResource)
            shippingSubtitleLabel.text = context.getString(shippingOption.messageResource)
        }
        return view
    }
}
