/*
 * Declares the batch variant lookup; an omitted fail callback ignores the error.
 */
package co.belvirex.app.utils.dataSources.shopify.variants

import com.shopify.buy3.Storefront

interface VariantsDataSourceInterface {
    fun findVariantsById(ids: List<String>, success: (List<Storefront.ProductVariant>) -> Unit, fail: (Throwable) -> Unit = {})
}
