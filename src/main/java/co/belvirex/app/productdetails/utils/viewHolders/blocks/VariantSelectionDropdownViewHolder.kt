/*
 * Builds one dropdown per product option in a row. The whole row is rebuilt on a full bind, and
 * again when selected or loaded options arrive as payloads. Each dropdown is tagged with its
 * option index, which lets a VariantSelectionNeeded payload find and open that one dropdown. The
 * listener is handed to each dropdown through its bind call.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockVariantSelectionDropdownBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.customviews.ProductOptionDropdownView
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.VariantSelectionDropdownViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionDropdownViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.helpers.DimensionHelper

class VariantSelectionDropdownViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener,
) : PDPBlockViewHolder(parent, R.layout.item_block_variant_selection_dropdown), PDPPayloadHandler {

    private val binding: ItemBlockVariantSelectionDropdownBinding = ItemBlockVariantSelectionDropdownBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? VariantSelectionDropdownViewItem)?.let {
            setupDropdowns(it.productOptions)
        }
    }

    private fun setupDropdowns(productOptions: List<ProductOptionDropdownViewItem>) {
        // Clearing first keeps repeated binds and payloads from stacking duplicate dropdowns and
        // dividers.
        binding.linearLayout.removeAllViews()

        // Every option but the first gets a divider before it. Three options give spinner,
        // divider, spinner, divider, spinner: five children in all.
        productOptions.forEachIndexed { index, productOption ->
            addDropdownView(productOption, index > 0, index)
        }
    }

    private fun addDropdownView(
        productOptionViewItem: ProductOptionDropdownViewItem,
        addDivider: Boolean,
        index: Int,
    ) {
        // Width 0 with weight 1 splits the width left after the 1dp dividers equally among the
        // dropdowns.
        val spinnerParam = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT)
        spinnerParam.weight = 1f

        val spinnerView = ProductOptionDropdownView(context).apply {
            layoutParams = spinnerParam
            bind(index, productOptionViewItem, listener)
            // Dividers get no tag, so findViewWithTag(index) in handlePayload matches the dropdown
            // at that index rather than a divider.
            tag = index
        }

        if (addDivider) {
            addDivider()
        }

        binding.linearLayout.addView(spinnerView)
    }

    private fun addDivider() {
        View(context).apply {
            // 1dp converted to pixels for the current screen density.
            val dividerWidth = DimensionHelper.convertDpToPixel(1f, context).toInt()
            layoutParams = LinearLayout.LayoutParams(dividerWidth, ViewGroup.LayoutParams.MATCH_PARENT)
            setBackgroundColor(ContextCompat.getColor(context, co.belvirex.app.R.color.soft_divider))

            binding.linearLayout.addView(this)
        }
    }

    override fun handlePayload(payload: PDPPayload) {
        if (payload is PDPPayload.VariantSelectionNeeded) {
            (binding.linearLayout.findViewWithTag<View>(payload.index) as ProductOptionDropdownView).openSpinner()
        } else if (payload is PDPPayload.SelectedProductOptionsChanged) {
            // A null list leaves the current dropdowns as they are.
            payload.productOptionValueDropdownViewItems?.let(::setupDropdowns)
        } else if (payload is PDPPayload.DropdownProductOptionsLoaded) {
            setupDropdowns(payload.options)
        }
    }
}
