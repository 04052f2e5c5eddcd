/*
 * Searches Searchanise with the integration's API key, reread on every call, and passes the
 * returned product ids to the shared lookup in VendorSearchDataSource. Results come 20 at a time
 * by offset, derived from the page counter the base class keeps.
 */
package co.belvirex.app.search.utils.datasources.search

import co.belvirex.app.R
import co.belvirex.app.search.utils.apiservices.SearchaniseService
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

import com.shopify.buy3.Storefront.Product

/**
 * Searchanise at the address of the searchanise_api_url setting, for an app whose "searchanise"
 * integration is on (its key is the API key). It offers no autocomplete.
 */
object SearchaniseDataSource : VendorSearchDataSource() {

    private const val MAX_RESULTS = 20

    private val service: SearchaniseService by lazy {
        RetrofitHelper.createClient(ResourceRepository.getString(R.string.searchanise_api_url))
            .create(SearchaniseService::class.java)
    }

    private val apiKey: String?
        get() = IntegrationsValues.getIntegration(IntegrationsValues.SEARCHANISE)?.takeIf { it.enabled }?.key

    override val isEnabled: Boolean get() = apiKey != null

    override val isAutoCompleteAvailable = false

    override fun searchProducts(
        searchTerm: String,
        displaySoldOut: Boolean,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? {
        val apiKey = apiKey
        // Without an enabled integration nothing is sent. Error, if given, gets the reason, and no
        // request is returned.
        if (apiKey == null) {
            error?.invoke(Exception("Failed to search products: Searchanise is not set up"))
            return null
        }
        turnPage(nextPage)
        // The offset is page * 20: page 0 starts at 0, and the third page (page 2) starts at 40. A
        // stock filter string is sent only when sold-out products are hidden.
        val call = service.getResults(apiKey, searchTerm, page * MAX_RESULTS, MAX_RESULTS, if (displaySoldOut) null else "1,")
        return searchProductIds(call, { response -> response.items.orEmpty().map { it.productId } }, success, error)
    }
}
