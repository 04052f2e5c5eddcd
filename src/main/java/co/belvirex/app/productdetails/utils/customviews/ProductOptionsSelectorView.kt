/*
 * Binds product options to spinners and reports selections. bind fills each spinner from one
 * option, writes the user's choice back into that option's selectionIndex and passes the listener
 * the options built from those indexes. The LegacyProductOption objects are shared with the
 * caller, so their selectionIndex holds the selection state. performClick lets the caller open a
 * spinner by option name.
 */
package co.belvirex.app.productdetails.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner

import co.belvirex.app.models.productoption.LegacyProductOption
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ViewProductOptionsSelectorBinding
import co.belvirex.app.productdetails.utils.listeners.ProductOptionsSelectionListener
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.listeners.SimpleOnItemSelectedListener

import com.shopify.buy3.Storefront

/**
 * Up to three spinners, one per product option. Each spinner's first row is the option's name and
 * stands for "nothing chosen"; every change reports the options that have a value chosen.
 */
class ProductOptionsSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding = ViewProductOptionsSelectorBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Rebuilt on each read in a fixed first, second, third order, and its size caps the options
     * bind accepts.
     */
    private val spinners: List<Spinner>
        get() = listOf(
            binding.firstProductOptionSpinner,
            binding.secondProductOptionSpinner,
            binding.thirdProductOptionSpinner
        )

    private var productOptions: List<LegacyProductOption> = emptyList()

    fun bind(productOptions: List<LegacyProductOption>, listener: ProductOptionsSelectionListener) {
        // Options past the third are dropped and get no spinner.
        this.productOptions = productOptions.take(spinners.size)

        // The first option's layout is left as it is.
        binding.secondProductOptionLayout.setVisible(this.productOptions.size > 1)
        binding.thirdProductOptionLayout.setVisible(this.productOptions.size > 2)

        this.productOptions.forEachIndexed { index, option ->
            val spinner = spinners[index]
            spinner.adapter = OptionValuesAdapter(context, option)
            // Row 0 is the option name, so a value's row is its index plus one.
            spinner.setSelection(option.selectionIndex?.takeIf { it >= 0 }?.plus(1) ?: 0, false)
            spinner.onItemSelectedListener = SimpleOnItemSelectedListener { position, _ ->
                val newSelection = (position - 1).takeIf { it >= 0 }
                // Comparing with the stored index means a callback for the row already shown, such
                // as one the spinner may send after setSelection, reports nothing.
                if (newSelection != option.selectionIndex) {
                    option.selectionIndex = newSelection
                    // The listener always gets every chosen option, not just the one that changed.
                    listener.onSelectedOptionsUpdated(selectedOptions())
                }
            }
        }
    }

    /**
     * Opens the spinner of the given option (e.g. to ask for a size before adding to the bag).
     */
    fun performClick(productOption: LegacyProductOption) {
        // Options match by name, and an option this view doesn't show does nothing.
        val index = productOptions.indexOfFirst { it.name == productOption.name }
        if (index >= 0) {
            spinners[index].performClick()
        }
    }

    /**
     * Options with no choice, or with an index past the end of values, are left out.
     */
    private fun selectedOptions(): List<Storefront.SelectedOption> = productOptions.mapNotNull { option ->
        option.selectionIndex?.let { option.values.getOrNull(it) }?.let { value ->
            Storefront.SelectedOption().apply {
                setName(option.name)
                setValue(value.value)
            }
        }
    }

    /**
     * A null option name shows as an empty first row.
     */
    private class OptionValuesAdapter(
        context: Context,
        private val option: LegacyProductOption
    ) : ArrayAdapter<String>(
        context,
        R.layout.item_variant_selected,
        R.id.optionTextView,
        listOf(option.name.orEmpty()) + option.values.map { it.value }
    ) {
        init {
            setDropDownViewResource(R.layout.item_variant_spinner)
        }

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            super.getDropDownView(position, convertView, parent).apply {
                // The name row is always shown as available.
                val isAvailable = position == 0 || option.values[position - 1].isAvailable
                findViewById<View>(R.id.unavailableOptionView)?.let {
                    if (isAvailable) it.gone() else it.visible()
                }
            }
    }
}
