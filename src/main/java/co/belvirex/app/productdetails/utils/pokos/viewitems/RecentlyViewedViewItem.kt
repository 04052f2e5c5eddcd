/*
 * Holds ProductWithVariantId entries for a block tagged with the RECENTLY_VIEWED view type.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType
import co.belvirex.app.utils.pokos.ProductWithVariantId

data class RecentlyViewedViewItem(
    val products: List<ProductWithVariantId>
) : PDPBlockViewItem(PDPViewType.RECENTLY_VIEWED.value)
