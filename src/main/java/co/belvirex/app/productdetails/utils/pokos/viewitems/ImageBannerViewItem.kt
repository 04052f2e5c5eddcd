/*
 * Describes an IMAGE_BANNER block with an image source, a destination, an optional destination
 * source and a ratio multiplier.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.models.blocks.ImageBannerDestination
import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class ImageBannerViewItem(
    val source: String,
    val destination: ImageBannerDestination,
    val destinationSource: String?,
    val ratioMultiplier: Float
) : PDPBlockViewItem(PDPViewType.IMAGE_BANNER.value)
