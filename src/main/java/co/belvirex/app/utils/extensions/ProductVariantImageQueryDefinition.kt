package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * This object provides an implementation of the ImageQueryDefinition interface using the fragmentForImage function.
 */
object ProductVariantImageQueryDefinition : Storefront.ImageQueryDefinition {
    /**
     * Selects exactly what fragmentForImage defines, with no image fields added here.
     */
    override fun define(query: Storefront.ImageQuery) {
        query.fragmentForImage()
    }
}
