/*
 * Renders a link block whose behaviour depends on two values of the LinkViewItem: its display
 * method and its source type. A modal URL opens a web view through the listener. A modal image
 * opens a full-screen image. An accordion image loads the picture inline and expands or collapses
 * it with the arrow button. Any other combination only sets the title and leaves the image hidden.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import android.widget.ImageView
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockLinkBinding
import co.belvirex.app.productdetails.models.blocks.DisplayMethod
import co.belvirex.app.productdetails.models.blocks.LinkSourceType
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.extensions.collapseAnimation
import co.belvirex.app.productdetails.utils.extensions.expandAnimation
import co.belvirex.app.productdetails.utils.pokos.viewitems.LinkViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.utils.customviews.ArrowButton
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setMultiplier
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible

class LinkViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_link) {

    private val binding = ItemBlockLinkBinding.bind(itemView)
    /**
     * This duration is passed to both the image animation and the arrow rotation, so the two run
     * for the same time.
     */
    private val animationDuration = 500L

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? LinkViewItem)?.run {
            title?.let { binding.linkButton.setLabelText(it) }

            // The image is hidden on every bind, so a holder reused after an accordion item shows
            // no leftover picture. Only the accordion-image branch makes it visible again.
            binding.linkImage.gone()

            when (displayMethod) {
                DisplayMethod.MODAL -> {
                    when (sourceType) {
                        LinkSourceType.URL -> configureModalWithUrl(
                            binding.linkButton,
                            this.title,
                            this.source
                        )
                        LinkSourceType.IMAGE -> configureModalWithImage(
                            binding.linkButton,
                            this.source
                        )
                        else -> {}
                    }
                }
                DisplayMethod.ACCORDION -> {
                    when (sourceType) {
                        LinkSourceType.IMAGE -> configureAccordionWithImage(
                            binding.linkButton,
                            binding.linkImage,
                            this
                        )
                        else -> {}
                    }
                }
                else -> {}
            }
        }
    }

    private fun configureModalWithUrl(arrowButton: ArrowButton, title: String?, url: String?) {
        arrowButton.setSafeOnClickListener {
            listener.openWebViewActivity(title, url)
        }
    }

    private fun configureModalWithImage(arrowButton: ArrowButton, imageUrl: String?) {
        arrowButton.setSafeOnClickListener {
            listener.openFullImageActivity(imageUrl)
        }
    }

    private fun configureAccordionWithImage(
        arrowButton: ArrowButton,
        imageView: ImageView,
        item: LinkViewItem
    ) {
        // The multiplier and scaling are set before the URL is loaded. Visibility follows the
        // item's stored expanded flag, so a rebound item reopens in the state the user left it in.
        imageView.setMultiplier(item.ratioMultiplier)
        imageView.setImageScale(true)
        imageView.setUrlWithOwner(context, item.source)
        imageView.setVisible(item.expanded)

        arrowButton.setOnClickListener {
            // The branch reads item.expanded at click time. An expanded item collapses and turns
            // the arrow back to 0 degrees, and a collapsed one expands and turns it to 90. The
            // flag is flipped afterwards and is kept on the item, not the holder.
            if (item.expanded) {
                imageView.collapseAnimation(animationDuration)
                arrowButton.rotateArrowImage(0f, animationDuration)
            } else {
                imageView.expandAnimation(animationDuration)
                arrowButton.rotateArrowImage(90f, animationDuration)
            }
            item.expanded = !item.expanded
        }
    }
}
