/*
 * Renders one selectable option value as a rounded chip whose outline and label take the item's
 * color when selected. A full bind sets the name, builds state-based background and text colors,
 * and applies the selection state. A payload bind refreshes only the selection and keeps the
 * drawables from the earlier full bind. Clicks go to the listener with the stored item and the
 * holder's adapter position.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.StateListDrawable
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemInlineProductOptionValueBinding
import co.belvirex.app.productdetails.utils.listeners.InlineProductOptionClickListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem
import co.belvirex.app.productdetails.utils.sealeds.InlineProductOptionValueItemPayload
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.helpers.DimensionHelper
import co.belvirex.app.utils.viewholders.BaseViewHolder

class InlineProductOptionValueViewHolder(
    parent: ViewGroup,
    private val listener: InlineProductOptionClickListener
) : BaseViewHolder(parent, R.layout.item_inline_product_option_value) {

    /**
     * Set by either bind. The click handler in init reads it, so a click before the first bind is
     * ignored.
     */
    private var inlineProductOptionValueItem: ProductOptionValueInlineViewItem? = null

    private val binding = ItemInlineProductOptionValueBinding.bind(itemView)

    init {
        binding.backgroundView.setOnClickListener {
            inlineProductOptionValueItem?.let {
                listener.onProductOptionValueClicked(it, adapterPosition)
            }
        }
    }

    fun bind(inlineProductOptionValueItem: ProductOptionValueInlineViewItem) {
        this.inlineProductOptionValueItem = inlineProductOptionValueItem
        binding.nameTextView.text = inlineProductOptionValueItem.name

        setupSelectionColor(inlineProductOptionValueItem)
        setupSelectionState(inlineProductOptionValueItem)
    }

    /**
     * Partial rebind: only SelectionUpdated payloads act, and each one re-runs the selection
     * state. Other payloads are skipped, so the name and colors keep their earlier values.
     */
    fun bind(inlineProductOptionValueItem: ProductOptionValueInlineViewItem, payloads: MutableList<Any>) {
        this.inlineProductOptionValueItem = inlineProductOptionValueItem

        payloads.forEach { payload ->
            if (payload is InlineProductOptionValueItemPayload.SelectionUpdated) {
                setupSelectionState(inlineProductOptionValueItem)
            }
        }
    }

    /**
     * Returns null when either drawable resource cannot be loaded or the stroke drawable is not a
     * RippleDrawable. The chip then has no background at all.
     */
    private fun getBackgroundStatesDrawable(context: Context, selectedColor: Int): StateListDrawable? {
        val roundedDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_wild_sand_round_corner
        ) ?: return null

        val strokeWidth = DimensionHelper.convertDpToPixel(1f, context).toInt()
        // mutate keeps the stroke change from reaching other users of the same drawable resource.
        // The stroke goes on the ripple's first layer, and only when that layer is a
        // GradientDrawable.
        val backgroundSelectedDrawable = ContextCompat.getDrawable(
            context,
            R.drawable.bg_wild_sand_round_corner_stroke
        )?.mutate() as? RippleDrawable
        val gradientDrawable = (backgroundSelectedDrawable?.getDrawable(0) as? GradientDrawable)
        gradientDrawable?.setStroke(strokeWidth, selectedColor)

        return if (backgroundSelectedDrawable != null) {
            // The selected entry comes first because StateListDrawable uses the first matching
            // state set. The empty set matches every state, so it serves as the fallback.
            StateListDrawable().apply {

                addState(
                    intArrayOf(
                        android.R.attr.state_selected
                    ),
                    backgroundSelectedDrawable
                )

                addState(
                    intArrayOf(),
                    roundedDrawable
                )
            }
        } else {
            null
        }
    }

    /**
     * Same first-match order: the item color when selected, otherwise the gray price color.
     */
    private fun getTextStatesDrawable(context: Context, selectedColor: Int): ColorStateList {
        val states = arrayOf(
            intArrayOf(
                android.R.attr.state_selected
            ),
            intArrayOf()
        )

        val colors = intArrayOf(
            selectedColor,
            ContextCompat.getColor(context, co.belvirex.app.R.color.price_gray)
        )

        return  ColorStateList(states, colors)
    }

    private fun setupSelectionState(inlineProductOptionValueItem: ProductOptionValueInlineViewItem) {
        binding.backgroundView.isSelected = inlineProductOptionValueItem.isSelected
        // A selected value is made non-clickable, so tapping the current choice sends no further
        // callback.
        binding.backgroundView.isClickable = !inlineProductOptionValueItem.isSelected

        binding.unavailableOptionView.setVisible(!inlineProductOptionValueItem.isAvailableForPurchase)
    }

    private fun setupSelectionColor(inlineProductOptionValueItem: ProductOptionValueInlineViewItem) {
        val colorInt = inlineProductOptionValueItem.colorInt

        binding.backgroundView.background = getBackgroundStatesDrawable(binding.root.context, colorInt)
        binding.nameTextView.setTextColor(getTextStatesDrawable(binding.root.context, colorInt))
    }
}
