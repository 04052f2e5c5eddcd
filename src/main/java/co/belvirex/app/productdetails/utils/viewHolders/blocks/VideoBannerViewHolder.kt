/*
 * Binds a VideoBannerViewItem to one thumbnail image and a click on the whole block. Each bind
 * sets the ratio, scale and image again and replaces the click listener, so a recycled holder
 * reflects only the item bound last.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import android.widget.ImageView
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.VideoBannerViewItem
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setMultiplier
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner

/**
 * The video banner: its thumbnail at the configured ratio; a tap plays the video.
 */
class VideoBannerViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_video_banner) {

    private val thumbnail: ImageView = itemView.findViewById(R.id.imageThumbnailView)

    /**
     * Blocks of any other type leave the thumbnail and the click as they were.
     */
    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? VideoBannerViewItem)?.let { item ->
            thumbnail.setMultiplier(item.ratioMultiplier)
            thumbnail.setImageScale(true)
            thumbnail.setUrlWithOwner(context, item.thumbnailSource)
            // The lambda captures this item, so a tap plays the source of the item bound last.
            itemView.setSafeOnClickListener { listener.openVideoPlayer(item.source) }
        }
    }
}
