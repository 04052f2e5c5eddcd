/*
 * Holds one video URL, tagged with the PRODUCT_VIDEO view type.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class ProductVideoViewItem(val url: String) : PDPBlockViewItem(PDPViewType.PRODUCT_VIDEO.value)
