/*
 * Binds an image banner block by loading its image from the block's source with a ratio multiplier
 * and image scaling, then making it tappable according to the destination type. A WEBPAGE
 * destination opens a web view at the source URL, and a COLLECTION destination opens a collection
 * screen for the source value. Both go through PDPStateListener.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockImageBannerBinding
import co.belvirex.app.productdetails.models.blocks.ImageBannerDestination
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.ImageBannerViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setMultiplier
import co.belvirex.app.utils.extensions.setSafeOnClickListener

/**
 * Binding for the image banner block
 */
class ImageBannerViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_image_banner) {

    private val binding = ItemBlockImageBannerBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? ImageBannerViewItem)?.let {
            binding.imageView.apply {
                // The multiplier is set before the image loads, so the view has its proportions
                // while the image is still being fetched.
                setMultiplier(it.ratioMultiplier)
                setImageScale(true)
                setUrlWithOwner(itemView.context, it.source)
            }
            // The listener of an earlier banner is cleared; none is set when destinationSource is
            // null or the destination is neither WEBPAGE nor COLLECTION.
            binding.imageView.setOnClickListener(null)
            it.destinationSource?.let { source ->
                when (it.destination) {
                    ImageBannerDestination.WEBPAGE -> setupWebPageDestination(source)
                    ImageBannerDestination.COLLECTION -> setupCollectionDestination(source)
                    else -> { }
                }
            }
        }
    }

    private fun setupWebPageDestination(destinationSource: String) {
        binding.imageView.setSafeOnClickListener {
            // The page opens with an empty title, then shows the title of the page loaded.
            listener.openWebViewActivity(
                title = "",
                url = destinationSource,
                showPageTitle = true
            )
        }
    }

    private fun setupCollectionDestination(destinationSource: String) {
        binding.imageView.setSafeOnClickListener {
            // The destination source is passed on as it is, with no parsing here.
            listener.openCollectionActivity(destinationSource)
        }
    }
}
