/*
 * Declares the search contract: a search entry point that returns a cancellable handle, a reset,
 * the active data source, and the product list and loading flag. The list and flag are exposed as
 * read-only LiveData, so callers using this type cannot post to them.
 */
package co.belvirex.app.search.utils.repositories.search

import androidx.lifecycle.LiveData

import co.belvirex.app.search.utils.datasources.search.SearchDataSourceInterface
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest

import com.shopify.buy3.Storefront.Product

interface SearchRepositoryInterface {
    val dataSource: SearchDataSourceInterface
    val productsLiveData: LiveData<List<Product>>
    val isLoadingLiveData: LiveData<Boolean>
    fun searchProducts(
        searchTerm: String,
        searchType: SearchType,
        success: (List<Product>) -> Unit,
        error: ((Throwable) -> Unit)?
    ): CancellableRequest?
    fun clearSearch()
}
