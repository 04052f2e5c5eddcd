/*
 * Fetches a collection with one page of its products, by global id or by handle. Both fetches
 * build their query from the same page fragment and share enqueue. The only difference is the read
 * lambda that picks the collection out of the query root.
 */
package co.belvirex.app.utils.dataSources.shopify.collections

import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForProductConnection

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * Loads a collection a page of products at a time; each page's products carry their cursors and
 * the page tells whether another follows.
 */
object CollectionsDataSource : CollectionsDataSourceInterface {

    override fun fetchCollection(id: String, pageSize: Int, after: String?, success: (Storefront.Collection) -> Unit, failure: (Throwable) -> Unit) {
        val query = Storefront.query { root ->
            root.node(ID(id)) { node -> node.onCollection { it.fragmentForCollectionPage(pageSize, after) } }
        }
        // An id that names something other than a collection casts to null and ends in failure.
        enqueue(query, { it.node as? Storefront.Collection }, success, failure)
    }

    /**
     * No cursor is passed, so this always returns the first page.
     */
    override fun fetchCollectionByHandle(handle: String, pageSize: Int, success: (Storefront.Collection) -> Unit, failure: (Throwable) -> Unit) {
        val query = Storefront.query { root ->
            root.collectionByHandle(handle) { it.fragmentForCollectionPage(pageSize, null) }
        }
        enqueue(query, { it.collectionByHandle }, success, failure)
    }

    private fun Storefront.CollectionQuery.fragmentForCollectionPage(pageSize: Int, after: String?) =
        title().handle().products({ arguments -> arguments.first(pageSize).after(after) }) { it.fragmentForProductConnection() }

    private fun enqueue(
        query: Storefront.QueryRootQuery,
        read: (Storefront.QueryRoot) -> Storefront.Collection?,
        success: (Storefront.Collection) -> Unit,
        failure: (Throwable) -> Unit
    ) {
        ShopifyHelper.graphClient.queryGraph(query).enqueue { result ->
            val (data, error) = result.dataOrError()
            val collection = data?.let(read)
            // The result's error is preferred; with neither a collection nor an error, a generic
            // "Collection not found" exception is reported.
            if (collection != null) success(collection) else failure(error ?: Exception("Collection not found"))
        }
    }
}
