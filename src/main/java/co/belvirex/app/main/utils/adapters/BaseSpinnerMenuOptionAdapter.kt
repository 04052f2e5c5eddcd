/*
 * Base ArrayAdapter for the menu's option spinners: subclasses fill each row, and the base handles
 * selection, colouring and closing. The closed view always shows the selected item rather than the
 * item at the requested position. Each drop-down row gets a click listener that sets selectedIndex
 * and then closes the popup with a back key press. Setting selectedIndex to a non-negative value
 * reports it through onItemSelected and redraws, so the closed view and the row colours follow the
 * choice.
 */
package co.belvirex.app.main.utils.adapters

import android.content.Context
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemOptionSpinnerBinding
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setTextResourceColor

internal abstract class BaseSpinnerMenuOptionAdapter<T>(
    context: Context,
    private val items: List<T>,
    private val onItemSelected: (Int) -> Unit,
) : ArrayAdapter<T>(context, R.layout.item_option_spinner, items) {

    private var defaultIndex = 0
    /**
     * Negative values are stored but are neither reported nor redrawn; getView then leaves the row
     * unfilled, because getOrNull returns null.
     */
    var selectedIndex: Int = defaultIndex
        set(value) {
            field = value
            if (value >= 0) {
                onItemSelected.invoke(value)
                notifyDataSetChanged()
            }
        }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // convertView is ignored, so a fresh binding is inflated on every call.
        val binding = ItemOptionSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        // position is unused here: the closed spinner shows the item at selectedIndex, with
        // isDropDownView false so it takes the merchant theme colour.
        this.items.getOrNull(selectedIndex)?.let { setupSpinnerOption(binding, it, false) }
        binding.divider.gone()
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val binding = ItemOptionSpinnerBinding.inflate(LayoutInflater.from(context), parent, false)
        setupSpinnerOption(binding, this.items[position], true)
        // Only the first row hides its divider, so dividers fall between rows.
        if (position == 0) binding.divider.gone()

        if(parent != null) {
            setSpinnerOptionClickListener(parent, position, binding.root)
        }

        return binding.root
    }

    protected fun setupTextViewsColor(binding: ItemOptionSpinnerBinding, option: T, isDropDownView: Boolean) {
        if (isDropDownView) {
            // Matched by equality, so any item equal to the selected one is also black; with
            // selectedIndex 1, items[1] is black and the others use cart_discount_color.
            val color = when (option) {
                this.items.getOrNull(selectedIndex) -> co.belvirex.app.R.color.black
                else -> co.belvirex.app.R.color.cart_discount_color
            }
            binding.symbolTextView.setTextResourceColor(color)
            binding.optionItemTextView.setTextResourceColor(color)
        } else {
            // If there is no merchant theme icon colour, the text keeps the colour from the
            // layout.
            BelvirexConfiguration.merchantThemeIcon?.asColor?.let {
                binding.symbolTextView.setTextColor(it)
                binding.optionItemTextView.setTextColor(it)
            }

        }
    }

    abstract fun setupSpinnerOption(binding: ItemOptionSpinnerBinding, option: T, isDropDownView: Boolean)

    private fun dismissSpinner(parent: ViewGroup) {
        // Dispatches a full back press, down then up, to the root view of the drop-down list.
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach { action ->
            parent.rootView.dispatchKeyEvent(KeyEvent(action, KeyEvent.KEYCODE_BACK))
        }
    }

    private fun setSpinnerOptionClickListener(
        parent: ViewGroup,
        position: Int,
        view: View
    ) {
        view.setSafeOnClickListener {
            // Selection is set first, so onItemSelected and the redraw run before the back events
            // are sent.
            selectedIndex = position
            dismissSpinner(parent)
        }
    }
}
