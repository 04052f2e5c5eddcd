package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * The StandardProductImageConnectionQueryDefinition object provides a definition for the query to get product images.
 */
object StandardProductImageConnectionQueryDefinition : Storefront.ImageConnectionQueryDefinition {
    /**
     * Uses fragmentForStandardProductImage, not the fragmentForImage used by
     * ProductVariantImageQueryDefinition.
     */
    override fun define(query: Storefront.ImageConnectionQuery) {
        query.fragmentForStandardProductImage()
    }
}
