/*
 * Carries the gallery's image URLs, a selected index and the flags for favorites and shop-similar,
 * plus an optional promo banner, as a GALLERY-typed block.
 */
package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.productdetails.utils.enums.PDPViewType

data class GalleryViewItem(
    val imageUrls: List<String>,
    val selectedIndex: Int,
    val showFavorites: Boolean,
    val isFavoritingAllowed: Boolean,
    val isFavorited: Boolean,
    val showShopSimilar: Boolean,
    val promoBanner: PromoBannerViewItem?
) : PDPBlockViewItem(PDPViewType.GALLERY.value)
