package co.belvirex.app.utils.helpers

import co.belvirex.app.models.checkout.Checkout
import com.shopify.buy3.Storefront

/**
 * Shopify ids are global ids ("gid://shopify/Product/123", sent base64-encoded by older API
 * versions); the raw id is the number at their end, which other services and deep links use.
 */
interface RawIdHelperInterface {
    fun rawId(product: Storefront.Product): String
    fun rawId(variant: Storefront.ProductVariant): String
    fun rawId(collection: Storefront.Collection): String
    fun rawId(checkout: Checkout): String
    fun rawId(customer: Storefront.Customer): String

    /**
     * The global id of the product with this raw id, as Product.id reads.
     */
    fun toProductId(rawId: String): String
}
