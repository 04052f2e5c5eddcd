package co.belvirex.app.utils.pokos

import com.shopify.buy3.Storefront

/**
 * A product to open with the variant to select first and the collection it was opened from.
 */
data class ProductWithCollectionAndVariantId(
    val product: Storefront.Product,
    val defaultSelectedVariantId: String?,
    val collectionId: String?
)
