/*
 * Declares the single set-up call that prepares the client from a Context.
 */
package co.belvirex.app.utils.dataSources.shopify.helper

import android.content.Context

interface ShopifyHelperInterface {
    fun setupClient(context: Context)
}
