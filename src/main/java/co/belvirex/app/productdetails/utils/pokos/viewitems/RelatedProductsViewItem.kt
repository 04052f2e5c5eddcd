/*
 * Holds a titled list of Storefront products for the RELATED_PRODUCTS view type, plus a
 * NostoRelationship that may be null.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.productdetails.utils.enums.PDPViewType
import com.shopify.buy3.Storefront

data class RelatedProductsViewItem(
    val title: String,
    val products: List<Storefront.Product>,
    val relationship: NostoRelationship?
) : PDPBlockViewItem(PDPViewType.RELATED_PRODUCTS.value)
