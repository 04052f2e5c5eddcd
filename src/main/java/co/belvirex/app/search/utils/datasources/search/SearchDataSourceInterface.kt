package co.belvirex.app.search.utils.datasources.search

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest

import com.shopify.buy3.Storefront.Product

/**
 * A search service: full results for a term, and for the services that offer it, results while the
 * term is typed. nextPage false starts the term over at its first page.
 */
interface SearchDataSourceInterface {
    val isEnabled: Boolean
    val isAutoCompleteAvailable: Boolean

    fun searchProducts(
        searchTerm: String,
        displaySoldOut: Boolean,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest?

    /**
     * Only asked of a source whose isAutoCompleteAvailable is true; one without it refuses.
     */
    fun searchProductsWithAutoComplete(
        searchTerm: String,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? {
        error?.invoke(UnsupportedOperationException("This search offers no autocomplete"))
        return null
    }
}
