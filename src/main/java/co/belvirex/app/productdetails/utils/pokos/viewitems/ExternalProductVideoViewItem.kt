/*
 * Holds a video identifier as a product-page block tagged with the PRODUCT_VIDEO view type.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class ExternalProductVideoViewItem(
    val youtubeVideoId: String
) : PDPBlockViewItem(PDPViewType.PRODUCT_VIDEO.value)
