/*
 * Searches InstantSearch+ for the store whose UUID the integration holds, then hands the returned
 * product ids to the shared lookup in VendorSearchDataSource. Each call rereads the integration,
 * so turning it off takes effect on the next search. Full searches move the page counter the base
 * class keeps; autocomplete answers a single page and leaves that counter alone.
 */
package co.belvirex.app.search.utils.datasources.search

import co.belvirex.app.R
import co.belvirex.app.search.utils.apiservices.InstantSearchService
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

import com.shopify.buy3.Storefront.Product

/**
 * InstantSearch+ at the address of the instantsearch_api_url setting, for an app whose
 * "instantsearch" integration is on (its key is the store's UUID). Its autocomplete has one page.
 */
object InstantSearchDataSource : VendorSearchDataSource() {

    private const val PRODUCTS_PER_PAGE = 20

    private val service: InstantSearchService by lazy {
        RetrofitHelper.createClient(ResourceRepository.getString(R.string.instantsearch_api_url))
            .create(InstantSearchService::class.java)
    }

    private val uuid: String?
        get() = IntegrationsValues.getIntegration(IntegrationsValues.INSTANT_SEARCH)?.takeIf { it.enabled }?.key

    override val isEnabled: Boolean get() = uuid != null

    override val isAutoCompleteAvailable = true

    override fun searchProducts(
        searchTerm: String,
        displaySoldOut: Boolean,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? {
        val uuid = uuid ?: return notSetUp(error)
        turnPage(nextPage)
        // The service counts pages from 1 while the counter starts at 0: a new search asks for
        // page 1, and the next page asks for page 2. When sold-out products are hidden the last
        // argument is 1, otherwise null.
        val call = service.fullTextSearch(uuid, searchTerm, page + 1, PRODUCTS_PER_PAGE, if (displaySoldOut) null else 1)
        return searchProductIds(call, { response -> response.items.orEmpty().map { it.id } }, success, error)
    }

    override fun searchProductsWithAutoComplete(
        searchTerm: String,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? {
        val uuid = uuid ?: return notSetUp(error)
        // A request for a further page succeeds at once with an empty list and sends nothing. It
        // returns null because there is nothing to cancel.
        if (nextPage) {
            success(emptyList())
            return null
        }
        return searchProductIds(service.autocomplete(uuid, searchTerm), { response -> response.items.orEmpty().map { it.id } }, success, error)
    }

    /**
     * Reports the missing setup through error, if one is given, and yields null so callers can
     * return it in one expression.
     */
    private fun notSetUp(error: ((e: Throwable) -> Unit)?): CancellableRequest? {
        error?.invoke(Exception("Failed to search products: InstantSearch is not set up"))
        return null
    }
}
