/*
 * Declares product lookups by id, by handle and by a list of ids. Each reports through callbacks
 * and also returns the QueryGraphCall that carries the request.
 */
package co.belvirex.app.utils.dataSources.shopify.products

import com.shopify.buy3.QueryGraphCall
import com.shopify.buy3.Storefront

interface ProductsDataSourceInterface {
    fun findProductById(id: String, success: (Storefront.Product) -> Unit, failure: (Throwable) -> Unit): QueryGraphCall

    fun findProductByHandle(handle: String, success: (Storefront.Product) -> Unit, failure: (Throwable) -> Unit): QueryGraphCall

    fun findProductsById(ids: List<String>, success: (List<Storefront.Product>) -> Unit, error: (Throwable) -> Unit): QueryGraphCall
}
