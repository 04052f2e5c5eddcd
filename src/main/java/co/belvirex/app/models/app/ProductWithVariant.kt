package co.belvirex.app.models.app

import com.shopify.buy3.Storefront

/**
 * A product with the variant shown for it (its first one in a list), or none when it has none,
 * and whether it is in the wish list.
 */
data class ProductWithVariant(
    val product: Storefront.Product,
    val variant: Storefront.ProductVariant?,
    val favorite: Boolean = false
)
