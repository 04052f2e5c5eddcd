/*
 * Shows a product description block under an arrow button, in one of two modes chosen by the
 * item's display method. In modal mode the inline text is hidden, and a click asks the listener to
 * open the description with its title. In accordion mode the description is parsed as HTML into
 * the text view and shown or hidden in place with an expand or collapse animation. Other display
 * methods only set the button label.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockProductDescriptionBinding
import co.belvirex.app.productdetails.models.blocks.DisplayMethod
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.extensions.collapseAnimation
import co.belvirex.app.productdetails.utils.extensions.expandAnimation
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductDescriptionViewItem
import co.belvirex.app.utils.customviews.ArrowButton
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setVisible

class ProductDescriptionViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_product_description) {

    private val binding = ItemBlockProductDescriptionBinding.bind(itemView)
    private val animationDuration = 500L

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? ProductDescriptionViewItem)?.run {
            binding.pdpDescriptionButton.setLabelText(title)

            when (displayMethod) {
                DisplayMethod.MODAL -> {
                    configureModal(this, binding.pdpDescriptionButton, binding.pdpDescriptionHtml)
                }
                DisplayMethod.ACCORDION -> {
                    configureAccordion(this, binding.pdpDescriptionButton, binding.pdpDescriptionHtml)
                }
                else -> {}
            }
        }
    }

    private fun configureModal(
        item: ProductDescriptionViewItem,
        pdpDescriptionButton: ArrowButton,
        pdpDescriptionHtml: TextView
    ) {
        with(item) {
            pdpDescriptionButton.setSafeOnClickListener {
                listener.openProductDescription(title, description)
            }
            // The text view is hidden explicitly, since a recycled holder may still show text from
            // an earlier accordion bind.
            pdpDescriptionHtml.visibility = View.GONE
        }
    }

    private fun configureAccordion(
        item: ProductDescriptionViewItem,
        pdpDescriptionButton: ArrowButton,
        pdpDescriptionHtml: TextView
    ) {
        with(item) {
            // The HTML is parsed in legacy mode, which separates block elements with blank lines.
            // The initial visibility follows the item's expanded flag.
            pdpDescriptionHtml.text = HtmlCompat.fromHtml(description, HtmlCompat.FROM_HTML_MODE_LEGACY)
            pdpDescriptionHtml.setVisible(expanded)

            pdpDescriptionButton.setOnClickListener {
                // Inside with(item), expanded is the item's field, read at click time. An open
                // description collapses with the arrow back at 0 degrees, and a closed one expands
                // with the arrow turned to 90. The flag is then flipped on the item, so a rebind
                // keeps the state.
                if (expanded) {
                    pdpDescriptionHtml.collapseAnimation(animationDuration)
                    pdpDescriptionButton.rotateArrowImage(0f, animationDuration)
                } else {
                    pdpDescriptionHtml.expandAnimation(animationDuration)
                    pdpDescriptionButton.rotateArrowImage(90f, animationDuration)
                }
                expanded = !expanded
            }
        }
    }
}
