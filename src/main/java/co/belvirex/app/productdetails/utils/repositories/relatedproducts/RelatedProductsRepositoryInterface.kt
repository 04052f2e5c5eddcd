package co.belvirex.app.productdetails.utils.repositories.relatedproducts

import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import com.shopify.buy3.Storefront

interface RelatedProductsRepositoryInterface {
    /**
     * The Shopify products Nosto relates to the product in that way; empty when there are none or
     * a lookup fails.
     */
    suspend fun getRelatedProducts(
        product: Storefront.Product,
        relationship: NostoRelationship
    ): List<Storefront.Product>
}
