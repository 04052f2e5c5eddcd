/*
 * A related-product carousel item that adds nothing of its own and takes all behavior from
 * BaseProductCarouselItemViewHolder.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup

import co.belvirex.app.utils.adapters.BaseProductCarouselItemViewHolder

import com.bumptech.glide.RequestManager

class RelatedProductViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup
) : BaseProductCarouselItemViewHolder(glideManager, parent)
