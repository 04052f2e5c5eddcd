package co.belvirex.app.productdetails.utils.pokos

import co.belvirex.app.productdetails.utils.extensions.getBlock
import co.belvirex.app.productdetails.utils.pokos.viewitems.GalleryViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload

/**
 * The blocks of the product page after payload was applied, with the positions it changed.
 */
data class PDPBlockState(
    val blocks: List<PDPBlockViewItem>,
    val payload: PDPPayload,
    val itemPositionsUpdated: List<Int>
) {
    /**
     * Whether the gallery shows the product as a favourite (false without a gallery).
     */
    val isFavorited: Boolean
        get() = blocks.getBlock<GalleryViewItem>()?.isFavorited ?: false
}
