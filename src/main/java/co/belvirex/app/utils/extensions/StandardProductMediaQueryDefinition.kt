package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

/**
 * The StandardProductMediaQueryDefinition object provides a definition for the query to get product media.
 */
object StandardProductMediaQueryDefinition : Storefront.MediaConnectionQueryDefinition {
    /**
     * All media connection fields are chosen inside fragmentForMedia; none are added here.
     */
    override fun define(query: Storefront.MediaConnectionQuery) {
        query.fragmentForMedia()
    }
}
