/*
 * Declares the data operations the product detail page needs: load a product, then derive reviews,
 * option lists, related, social and recently viewed products, and image URLs from it. It also
 * reports which blocks and selector styles are present. Suspending members must be called from a
 * coroutine; the others return directly.
 */
package co.belvirex.app.productdetails.utils.repositories.blocks

import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.foursixty.FourSixtyModel
import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.productdetails.models.blocks.PDPBlock
import co.belvirex.app.productdetails.models.productoptions.SisterProductOption
import co.belvirex.app.utils.pokos.ProductWithVariantId

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

interface PDPBlocksRepositoryInterface {

    /**
     * Every identifier defaults to null, so callers pass only the one they have: id, handle or
     * variant.
     */
    suspend fun fetchProduct(productId: String? = null, productHandle: String? = null,
                                     variantId: String? = null): Storefront.Product
    suspend fun getReviews(product: Storefront.Product): ProductReview?
    fun getPDPBlocks(): List<PDPBlock>
    fun containsVariantSelectionBlock(): Boolean
    /**
     * A null result means there is no sister option for this product.
     */
    fun getSisterProductOption(product: Storefront.Product): SisterProductOption?
    fun hasInlineVariantSelector(): Boolean
    fun hasDropdownVariantSelector(): Boolean
    suspend fun getProductOptions(product: Storefront.Product): List<ProductOption>
    /**
     * The relationship is nullable, so callers may ask for related products without naming one.
     */
    suspend fun getRelatedProducts(product: Storefront.Product, relationship: NostoRelationship?):
            List<Storefront.Product>
    suspend fun getFourSixtyProducts(productRawId: String): List<FourSixtyModel>
    fun getImagesUrls(product: Storefront.Product, isFromPlusSizeCollection: Boolean): List<String>
    suspend fun getRecentlyViewedProducts(productId: ID): List<ProductWithVariantId>
}
