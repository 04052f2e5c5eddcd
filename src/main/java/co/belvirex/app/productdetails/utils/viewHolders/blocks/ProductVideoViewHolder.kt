/*
 * Binds a video block that opens a player when tapped. It accepts either a ProductVideoViewItem or
 * an ExternalProductVideoViewItem and ignores any other block. When a merchant theme icon is
 * configured, it tints the label's drawable with it. The click routes to the listener method that
 * matches the item's type.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockProductVideoBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.ExternalProductVideoViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductVideoViewItem
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.setDrawableColor
import co.belvirex.app.utils.extensions.setSafeOnClickListener

class ProductVideoViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_product_video) {

    private val binding = ItemBlockProductVideoBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        val item =
            (block as? ProductVideoViewItem) ?: (block as? ExternalProductVideoViewItem) ?: return

        // When merchantThemeIcon is null, no tint call is made and the drawable keeps its current
        // color.
        BelvirexConfiguration.merchantThemeIcon?.let {
            binding.productVideoTextView.setDrawableColor(it)
        }

        // The listener is set again on every bind, so the lambda captures the current item.
        // External items pass their YouTube video id, and the others pass their url.
        itemView.setSafeOnClickListener {
            when (item) {
                is ExternalProductVideoViewItem -> {
                    listener.openExternalProductVideoPlayer(item.youtubeVideoId)
                }

                is ProductVideoViewItem -> {
                    listener.openNonExternalProductVideoPlayer(item.url)
                }
            }
        }
    }
}
