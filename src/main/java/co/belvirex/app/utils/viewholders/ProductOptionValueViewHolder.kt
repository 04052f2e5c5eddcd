/*
 * Renders one option value as a selectable card and sends taps to the right callback. bind stores
 * the item and both callbacks, then sets the title, the unavailable overlay and the selected
 * styling. The click listener is set once in init and reads those fields when tapped, so a
 * recycled holder acts on its latest bound item.
 */
package co.belvirex.app.utils.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R
import co.belvirex.app.databinding.ItemProductOptionBinding
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.getCompatColor
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setTextResourceColor
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionValueViewItem

class ProductOptionValueViewHolder(
    parent: ViewGroup,
    view: View = parent.inflate(R.layout.item_product_option)
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemProductOptionBinding.bind(itemView)

    private var selectionCallback: ((QuickOpenProductOptionValueViewItem) -> Unit)? = null
    private var unavailableSelectionCallback: ((QuickOpenProductOptionValueViewItem) -> Unit)? =
        null
    /**
     * This is null until the first bind, so a tap before then does nothing because the apply block
     * is skipped.
     */
    private var productOptionValue: QuickOpenProductOptionValueViewItem? = null

    init {
        itemView.setSafeOnClickListener {
            productOptionValue?.apply {
                // Tapping the value that is already selected fires neither callback.
                if (isSelected) {
                    return@setSafeOnClickListener
                }

                // Unavailable values still react to taps, but they go to the separate callback
                // instead of the selection one.
                if (isAvailableForPurchase) {
                    selectionCallback?.invoke(this)
                } else {
                    unavailableSelectionCallback?.invoke(this)
                }
            }
        }
    }

    fun bind(
        productOptionValue: QuickOpenProductOptionValueViewItem,
        selectionCallback: (QuickOpenProductOptionValueViewItem) -> Unit,
        unavailableSelectionCallback: (QuickOpenProductOptionValueViewItem) -> Unit
    ) {
        // These are stored before the views change, so the listener's fields match what is shown.
        this.productOptionValue = productOptionValue
        this.selectionCallback = selectionCallback
        this.unavailableSelectionCallback = unavailableSelectionCallback

        binding.filterTitle.text = productOptionValue.name

        setAvailableOptions(productOptionValue)
        setSelectedOptionValue(productOptionValue)
    }

    private fun setAvailableOptions(productOption: QuickOpenProductOptionValueViewItem) {
        // The overlay shows only for values that cannot be bought. For example,
        // isAvailableForPurchase false gives setVisible(true).
        binding.unavailableOptionView.setVisible(!productOption.isAvailableForPurchase)
    }

    private fun setSelectedOptionValue(productOptionValue: QuickOpenProductOptionValueViewItem) {
        val context = itemView.context
        if (productOptionValue.isSelected) {
            // If there is no accent or asColor yields null, nothing is changed here. The view
            // then keeps whatever colours it had before, possibly the unselected grey.
            BelvirexConfiguration.merchantThemeAccent?.asColor?.apply {
                binding.cardView.setStrokeColor(this)
                binding.cardView.setCardBackgroundColor(context.getCompatColor(R.color.white))
                binding.filterTitle.setTextColor(this)
            }
        } else {
            // Unselected cards use the same grey for stroke and background, so the border blends
            // in and only a selected accent stroke stands out.
            binding.cardView.setStrokeColor(context.getCompatColor(R.color.wild_sand))
            binding.cardView.setCardBackgroundColor(context.getCompatColor(R.color.wild_sand))
            binding.filterTitle.setTextResourceColor(R.color.price_gray)
        }
    }
}
