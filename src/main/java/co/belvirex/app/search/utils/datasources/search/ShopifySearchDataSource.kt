/*
 * Runs Storefront product searches sorted by relevance, 20 products a page, and pages with a
 * cursor kept in this object. Both search kinds build a query string and go through search. Search
 * clears the cursor for a new search, reads it for a next page and, once results arrive, moves it
 * to the last product received. The cursor is shared by both kinds, so a next page follows
 * whichever search ran last.
 */
package co.belvirex.app.search.utils.datasources.search

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableQueryGraphCallAdapter
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.exceptions.CallCanceledException
import co.belvirex.app.utils.extensions.fragmentForProductConnection

import com.shopify.buy3.Storefront
import com.shopify.buy3.Storefront.Product

/**
 * The shop's own search (the Storefront products query), always there when no search service is
 * set up. A next page continues after the cursor of the last product received.
 */
object ShopifySearchDataSource : SearchDataSourceInterface {

    private const val PAGE_SIZE = 20

    private var cursor: String? = null

    override val isEnabled = true

    override val isAutoCompleteAvailable = true

    fun setCursor(cursor: String) {
        this.cursor = cursor
    }

    override fun searchProducts(
        searchTerm: String,
        displaySoldOut: Boolean,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest {
        // Hiding sold-out products adds a filter to the query: "dress" becomes "dress
        // available_for_sale:true".
        val query = if (displaySoldOut) searchTerm else "$searchTerm available_for_sale:true"
        return search(query, nextPage, success, error)
    }

    /**
     * Each word typed matches as the start of a word: "flo dre" finds "Floral Midi Dress".
     */
    override fun searchProductsWithAutoComplete(
        searchTerm: String,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest {
        // Extra spaces are dropped: "flo  dre " gives "flo* dre*", and a blank term gives an empty
        // query.
        val query = searchTerm.split(' ').filter { it.isNotBlank() }.joinToString(" ") { "$it*" }
        return search(query, nextPage, success, error)
    }

    private fun search(
        query: String,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest {
        if (!nextPage) cursor = null
        val after = cursor
        val call = ShopifyHelper.graphClient.queryGraph(Storefront.query { root ->
            root.products({
                it.first(PAGE_SIZE).after(after).sortKey(Storefront.ProductSortKeys.RELEVANCE).query(query)
            }) { it.fragmentForProductConnection() }
        })
        call.enqueue { result ->
            val (data, failure) = result.dataOrError()
            val edges = data?.products?.edges
            when {
                // A cancelled call reports CallCanceledException even if data arrived, so its
                // products never reach success.
                call.isCanceled -> error?.invoke(CallCanceledException())
                edges != null -> {
                    // An empty page leaves the cursor where it was.
                    edges.lastOrNull()?.cursor?.let { setCursor(it) }
                    success(edges.map { it.node })
                }
                else -> error?.invoke(failure ?: Exception("Failed to search products"))
            }
        }
        return CancellableQueryGraphCallAdapter(call)
    }
}
