/*
 * Sends Algolia queries for the shop's products index, using the integration from
 * AlgoliaInitializerRepository, and passes the hits' objectIds, as product ids, to the shared
 * lookup in VendorSearchDataSource. Both search kinds go through search, which checks the setup,
 * moves the page counter and builds the request. Subclasses only choose the attributes searched.
 */
package co.belvirex.app.search.utils.datasources.search.algolia

import co.belvirex.app.models.settings.integrations.search.AlgoliaIntegration
import co.belvirex.app.search.models.requests.AlgoliaQueryRequest
import co.belvirex.app.search.utils.apiservices.AlgoliaService
import co.belvirex.app.search.utils.datasources.search.VendorSearchDataSource
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.repositories.algoliainitializer.AlgoliaInitializerRepository

import com.shopify.buy3.Storefront.Product

/**
 * Algolia's search of the shop's products index, as set up at start-up. While typing, the last word
 * matches as the start of a word; a full search matches whole words only.
 */
abstract class BaseAlgoliaSearchDataSource : VendorSearchDataSource() {

    private val hitsPerPage = 20

    /**
     * The record attributes searched; null searches all that the index makes searchable.
     */
    protected open val searchableAttributes: List<String>? = null

    /**
     * Read on every call; anything other than an AlgoliaIntegration counts as no integration.
     */
    private val integration: AlgoliaIntegration?
        get() = AlgoliaInitializerRepository.integration as? AlgoliaIntegration

    /**
     * Only the integration's presence is checked here; search also needs appId and indexName.
     */
    override val isEnabled: Boolean get() = integration != null

    override val isAutoCompleteAvailable = true

    override fun searchProducts(
        searchTerm: String,
        displaySoldOut: Boolean,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? =
        search(searchTerm, "prefixNone", if (displaySoldOut) null else "inventory_available:true", nextPage, success, error)

    /**
     * Autocomplete sends no filter, so sold-out products appear while typing.
     */
    override fun searchProductsWithAutoComplete(
        searchTerm: String,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? = search(searchTerm, "prefixLast", null, nextPage, success, error)

    private fun search(
        searchTerm: String,
        queryType: String,
        filters: String?,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? {
        // Copied to a local so both null checks and the request see the same value.
        val integration = integration
        if (integration?.appId == null || integration.indexName == null) {
            error?.invoke(Exception("Failed to search products: Algolia is not set up"))
            return null
        }
        turnPage(nextPage)
        // The counter is passed as it stands, since Algolia pages count from 0. An absent key is
        // sent as an empty string.
        val call = AlgoliaService.instance.search(
            integration.appId,
            integration.key.orEmpty(),
            integration.indexName,
            AlgoliaQueryRequest(searchTerm, page, hitsPerPage, queryType, filters, searchableAttributes)
        )
        return searchProductIds(call, { response -> response.hits.orEmpty().map { it.objectId } }, success, error)
    }
}
