/*
 * Carries a video banner's source, thumbnail source and ratio multiplier, tagged with
 * PDPViewType.VIDEO_BANNER's value.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class VideoBannerViewItem(
    val source: String,
    val thumbnailSource: String,
    val ratioMultiplier: Float,
) : PDPBlockViewItem(type = PDPViewType.VIDEO_BANNER.value)
