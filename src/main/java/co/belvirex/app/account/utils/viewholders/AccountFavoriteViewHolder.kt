package co.belvirex.app.account.utils.viewholders

import android.view.ViewGroup

import co.belvirex.app.utils.adapters.BaseProductCarouselItemViewHolder

import com.bumptech.glide.RequestManager

/**
 * A favorite product card of My Account; BaseProductCarouselItemViewHolder does all the binding.
 */
class AccountFavoriteViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup
) : BaseProductCarouselItemViewHolder(glideManager, parent)
