/*
 * Carries the product info block's title, price strings, price color resource and review summary,
 * tagged with the PRODUCT_INFO view type.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class ProductInfoViewItem(
    val productTitle: String,
    val price: String,
    val hasDiscount: Boolean,
    val compareAtPrice: String?,
    val priceColorRes: Int,
    val showReviews: Boolean,
    val averageRating: Float?,
    val numberOfReviews: Int
) : PDPBlockViewItem(PDPViewType.PRODUCT_INFO.value)
