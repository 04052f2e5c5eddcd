/*
 * Backs a spinner for one product option: adapter position 0 stands for the option's name and
 * positions 1 through n map to value indexes 0 through n-1. getView draws the collapsed spinner
 * text, showing the name at position 0. getDropDownView draws list rows with an optional image and
 * hides the name row. Count and items are read from the productOption field, so updateData can
 * swap the option and refresh the spinner.
 */
package co.belvirex.app.productdetails.utils.adapters

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import co.belvirex.app.models.productoption.LegacyProductOption
import co.belvirex.app.models.productoption.LegacyProductOptionValue
import co.belvirex.app.productdetails.R
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.visible

import com.bumptech.glide.RequestManager

class ProductOptionAdapter(private var productOption: LegacyProductOption, context: Context, private val glideManager: RequestManager) : ArrayAdapter<LegacyProductOptionValue>(context, R.layout.item_variant_spinner, productOption.values) {

    // The first adapter position shows the option name instead of a value
    private val titleCount = 1
    private val spinnerNamePosition = 0

    /**
     * Replaces the option whose values and name are shown, then asks the spinner to redraw from
     * the new data.
     */
    fun updateData(productOption: LegacyProductOption) {
        this.productOption = productOption
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        // With three values the count is 4, because the name slot comes first.
        return productOption.values.size + titleCount
    }

    override fun getItem(position: Int): LegacyProductOptionValue? {
        // Position 0 yields null. Position 3 yields values[2]. getOrNull returns null for
        // positions past the last value instead of throwing.
        return if (isName(position)) null else productOption.values.getOrNull(position - titleCount)
    }

    /**
     * Turns a value index into an adapter position, for example index 0 into position 1.
     * getOptionListPosition undoes it.
     */
    fun getOptionAdapterPosition(position: Int): Int {
        return position + titleCount
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = parent.inflate(R.layout.item_variant_selected) as TextView

        view.text = if(isName(position)) {
            productOption.name
        } else {
            productOption.values.getOrNull(getOptionListPosition(position))?.value
        }

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The name slot gets an empty view set to gone, so it takes no room in the open dropdown
        // list.
        return if (isName(position)) View(context).apply { gone() } else getItemDropDownView(parent, getOptionListPosition(position))
    }

    private fun isName(position: Int): Boolean {
        return position == spinnerNamePosition
    }

    private fun getItemDropDownView(parent: ViewGroup, position: Int): View {
        val view = parent.inflate(R.layout.item_variant_spinner)
        val optionImageView: ImageView? = view.findViewById(R.id.optionImageView)
        val optionTextView: TextView? = view.findViewById(R.id.optionTextView)

        // Indexed directly, so the caller must pass a valid value index, not an adapter position.
        val option = productOption.values[position]

        if (option.image.isNullOrEmpty()) {
            optionImageView?.gone()
        } else {
            optionImageView?.visible()
            optionImageView?.setUrlWithOwner(glideManager, option.image)
        }

        optionTextView?.text = option.value

        // Values that are not available are drawn in grey text.
        if (!option.isAvailable) {
            optionTextView?.setTextColor(ContextCompat.getColor(context, co.belvirex.app.R.color.grey))
        }

        return view
    }

    private fun getOptionListPosition(adapterPosition: Int): Int {
        return adapterPosition - titleCount
    }
}
