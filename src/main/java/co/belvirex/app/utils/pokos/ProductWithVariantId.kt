package co.belvirex.app.utils.pokos

import com.shopify.buy3.Storefront
import java.io.Serializable

/**
 * A product with the raw id of the variant to show.
 */
data class ProductWithVariantId(
    val product: Storefront.Product,
    val variantId: String?
) : Serializable
