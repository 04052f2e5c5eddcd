package co.belvirex.app.productdetails.utils.adapters.variantselection

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueDropdownViewItem
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.visible

import com.bumptech.glide.RequestManager

/**
 * Adapter positions are shifted by one from the values list: position 0 is the option name shown
 * as a placeholder, and positions 1..n map to productOptionValues[0..n-1]. With 3 values, getCount
 * is 4.
 */
internal class ProductOptionDropdownAdapter(
    private var productOptionName: String,
    private var productOptionValues: List<ProductOptionValueDropdownViewItem>,
    context: Context,
    private val glideManager: RequestManager,
) : ArrayAdapter<ProductOptionValueDropdownViewItem>(
    context, R.layout.item_variant_spinner, productOptionValues
) {

    private val nameCount = 1 // Ex: Color
    /**
     * Only this position is treated as the name item; every other position is offset by nameCount.
     */
    private var spinnerNamePosition = 0

    override fun getCount(): Int {
        // Item count with potential name item
        return productOptionValues.size + nameCount
    }

    override fun getItem(position: Int): ProductOptionValueDropdownViewItem? {
        return if (isName(position)) {
            // The position you ask for should never need the name item.
            null
        } else {
            // getOrNull returns null for a position past the end instead of throwing.
            productOptionValues.getOrNull(position - nameCount)
        }
    }

    /**
     * Converts an option list position to its adapter position
     */
    fun getOptionAdapterPosition(position: Int) = position + nameCount

    /**
     * The view present on spinner closed.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so a fresh view is inflated on every call.
        return (parent.inflate(R.layout.item_product_option_value_selected, false) as TextView).apply {
            text = if (isName(position)) {
                productOptionName
            } else {
                productOptionValues.getOrNull(
                    getOptionListPosition(position)
                )?.name
            }
        }
    }

    /**
     * Views present on spinner opened.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The name item becomes a gone view in the open list, so only real values can be picked
        // there.
        return if (isName(position)) {
            // Return invisible view for the name item
            View(context).apply {
                gone()
            }
        } else {
            getItemDropDownView(
                parent,
                getOptionListPosition(position)
            )
        }
    }

    private fun isName(position: Int) = position == spinnerNamePosition

    private fun getItemDropDownView(parent: ViewGroup, position: Int): View {
        return parent.inflate(R.layout.item_variant_spinner, false).also { view ->
            val imageView: ImageView? = view.findViewById(R.id.optionImageView)
            val textView: TextView? = view.findViewById(R.id.optionTextView)
            // The position here is already a list index, so adapter position 3 reads
            // productOptionValues[2]. Direct indexing throws if it is out of range.
            val productOptionValue = productOptionValues[position]

            // Set the image and name of the variant.
            productOptionValue.run {

                imageUrl.let { imageUrl ->
                    if (imageUrl.isNullOrEmpty()) {
                        imageView?.gone()
                    } else {
                        imageView?.visible()
                        imageView?.setUrlWithOwner(
                            requestManager = glideManager,
                            url = productOptionValue.imageUrl
                        )
                    }
                }

                textView?.text = name

                // If the variant is not available for purchase then change text color.
                if (!productOptionValue.isAvailableForPurchase) {
                    // Only unavailable values get a colour change. Each row is newly inflated, so
                    // an available value never keeps grey from an earlier row.
                    textView?.setTextColor(ContextCompat.getColor(context, co.belvirex.app.R.color.grey))
                }
            }
        }
    }

    /**
     * Adjusts the option list position, to account for the additional name item (Ex: Color)
     */
    private fun getOptionListPosition(adapterPosition: Int) = adapterPosition - nameCount
}
