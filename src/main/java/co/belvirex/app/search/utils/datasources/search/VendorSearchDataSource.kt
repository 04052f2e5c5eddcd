package co.belvirex.app.search.utils.datasources.search

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableCallAdapter
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableQueryGraphCallAdapter
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.extensions.asFullProductId
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.strategyPatterns.CancellableRequestStrategy

import com.shopify.buy3.Storefront.Product

import retrofit2.Call

/**
 * A search service that answers with the shop's product ids, in its order; the products are then
 * loaded from Shopify. One page counter per source: a next page follows the last search made.
 */
abstract class VendorSearchDataSource : SearchDataSourceInterface {

    protected var page = 0
        private set

    /**
     * Moves the counter (0 for a new search) before the request for that page is made.
     */
    protected fun turnPage(nextPage: Boolean) {
        page = if (nextPage) page + 1 else 0
    }

    protected fun <T> searchProductIds(
        call: Call<T>,
        productIds: (T) -> List<String?>,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest = CancellableRequestStrategy().apply {
        call.runService(
            success = { response ->
                val ids = productIds(response).filterNotNull().distinct().map { it.asFullProductId }
                // An empty page needs no lookup.
                if (ids.isEmpty()) {
                    success(emptyList())
                } else {
                    cancellableRequest = CancellableQueryGraphCallAdapter(
                        ShopifyProductsDataSource.findProductsById(ids, success) { error?.invoke(it) }
                    )
                }
            },
            error = error
        )
        cancellableRequest = CancellableCallAdapter(call)
    }
}
