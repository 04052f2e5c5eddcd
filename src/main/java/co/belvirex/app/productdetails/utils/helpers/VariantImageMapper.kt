package co.belvirex.app.productdetails.utils.helpers

import co.belvirex.app.utils.extensions.shopify.getImageUrl
import co.belvirex.app.utils.extensions.shopify.imagesObjects
import co.belvirex.app.utils.extensions.shopify.variantsObjects
import com.shopify.buy3.Storefront

/**
 * Matches a product's gallery images with its variants through each variant's own image, by the
 * image URL the gallery shows.
 */
class VariantImageMapper(product: Storefront.Product, isFromPlusSizeCollection: Boolean) {

    private val galleryUrls = product.imagesObjects.mapNotNull { it.getImageUrl(isFromPlusSizeCollection) }

    private val variantUrls: List<Pair<Storefront.ProductVariant, String>> = product.variantsObjects.orEmpty()
        .mapNotNull { variant -> variant.image?.getImageUrl(isFromPlusSizeCollection)?.let { variant to it } }

    /**
     * The first variant whose image is imageUrl, or null.
     */
    fun getVariantForImage(imageUrl: String): Storefront.ProductVariant? =
        variantUrls.firstOrNull { it.second == imageUrl }?.first

    /**
     * The gallery position of variant's image, or null when it has none in the gallery.
     */
    fun getIndexOfImageForVariant(variant: Storefront.ProductVariant): Int? {
        val url = variantUrls.firstOrNull { it.first.id == variant.id }?.second ?: return null
        return galleryUrls.indexOf(url).takeIf { it >= 0 }
    }
}
