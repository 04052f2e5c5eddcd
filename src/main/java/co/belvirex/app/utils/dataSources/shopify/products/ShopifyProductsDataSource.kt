/*
 * Runs three product lookups that differ only in their query and in the read lambda. The shared
 * generic enqueue starts the call and returns it at once, then later invokes success or failure
 * from the result.
 */
package co.belvirex.app.utils.dataSources.shopify.products

import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForProduct

import com.shopify.buy3.QueryGraphCall
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * Loads products from the Storefront API in the product shape of [fragmentForProduct]. Each call
 * is returned so the caller can cancel it.
 */
object ShopifyProductsDataSource : ProductsDataSourceInterface {

    override fun findProductById(id: String, success: (Storefront.Product) -> Unit, failure: (Throwable) -> Unit): QueryGraphCall {
        val query = Storefront.query { root ->
            root.node(ID(id)) { node -> node.onProduct { it.fragmentForProduct() } }
        }
        // A node that is not a product casts to null and goes to failure.
        return enqueue(query, { it.node as? Storefront.Product }, success, failure)
    }

    override fun findProductByHandle(handle: String, success: (Storefront.Product) -> Unit, failure: (Throwable) -> Unit): QueryGraphCall {
        val query = Storefront.query { root ->
            root.productByHandle(handle) { it.fragmentForProduct() }
        }
        return enqueue(query, { it.productByHandle }, success, failure)
    }

    /**
     * Ids that are not products are left out, so the list can be shorter than [productIds].
     */
    override fun findProductsById(productIds: List<String>, success: (List<Storefront.Product>) -> Unit, error: (Throwable) -> Unit): QueryGraphCall {
        val query = Storefront.query { root ->
            root.nodes(productIds.map { ID(it) }) { node -> node.onProduct { it.fragmentForProduct() } }
        }
        // Once data is present this read never yields null, so an empty id list or no matches
        // still gives success with an empty list. Failure comes only when data is missing.
        return enqueue(query, { root -> root.nodes.orEmpty().filterIsInstance<Storefront.Product>() }, success, error)
    }

    private fun <T> enqueue(
        query: Storefront.QueryRootQuery,
        read: (Storefront.QueryRoot) -> T?,
        success: (T) -> Unit,
        failure: (Throwable) -> Unit
    ): QueryGraphCall {
        val call = ShopifyHelper.graphClient.queryGraph(query)
        call.enqueue { result ->
            val (data, error) = result.dataOrError()
            val value = data?.let(read)
            // The result's error wins; otherwise a "Product not found" exception is reported, also
            // for the list lookup.
            if (value != null) success(value) else failure(error ?: Exception("Product not found"))
        }
        // Returned after enqueue so the caller holds the call and can cancel it.
        return call
    }
}
