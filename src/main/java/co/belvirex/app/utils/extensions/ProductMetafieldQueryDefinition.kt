/*
 * Metafield query definition that asks only for each metafield's key, value and valueType fields.
 */
package co.belvirex.app.utils.extensions

import com.shopify.buy3.Storefront

object ProductMetafieldQueryDefinition : Storefront.MetafieldQueryDefinition {
    override fun define(query: Storefront.MetafieldQuery) {
        query
            .key()
            .value()
            .valueType()
    }
}
