/*
 * Runs a product search against a Spot integration in two stages: a Retrofit call to the
 * integration's endpoint returns matching product ids, then those ids are loaded as Storefront
 * products through ShopifyProductsDataSource. Subclasses build the filter list with buildBaseQuery
 * and pass it to performSearch, which also builds the paging attributes. The page counter lives on
 * the instance, so calls with nextPage true step through pages and a call with nextPage false
 * starts again at page one. Each stage's request is stored in one CancellableRequestStrategy that
 * the caller can cancel.
 */
package co.belvirex.app.search.utils.datasources.search.spot

import co.belvirex.app.models.settings.integrations.search.SpotIntegration
import co.belvirex.app.search.models.requests.SpotSearchAttributesRequest
import co.belvirex.app.search.models.requests.SpotSearchRequest
import co.belvirex.app.search.utils.apiservices.SpotService
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableCallAdapter
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableQueryGraphCallAdapter
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.extensions.asFullProductId
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.app.utils.strategyPatterns.CancellableRequestStrategy

import com.google.gson.Gson
import com.shopify.buy3.Storefront.Product

internal abstract class BaseSpotDataSource() {

    /**
     * Number of results requested per page, sent in the attributes of every request.
     */
    private val pageSize = 12
    /**
     * Changed only by buildAttributes and shared by every search made through the same instance.
     */
    private var pageNumber = 1

    /**
     * Recomputed on every access: it parses the app settings' integrations with a new Gson and
     * takes the first enabled SpotIntegration. It is null when settings are missing or none match
     * and the store check does not apply.
     */
    protected val integration: SpotIntegration?
        get() {
            val integrations = BelvirexConfiguration.app?.settings?.getIntegrations(Gson())

            var spotIntegration =
                integrations?.firstOrNull { it is SpotIntegration && it.enabled } as? SpotIntegration

            // Built-in Spot configuration for a store that has no integration in its settings
            if (spotIntegration == null && ShopifyStoreRepository.isCharlotteRusse()) {
                spotIntegration = SpotIntegration(
                    endpoint = "https://spot-cluster-ca-0.moddapps.com",
                    domain = "https://store.example"
                ).apply {
                    // Marked enabled so that callers reading integration?.enabled treat the
                    // fallback as active.
                    enabled = true
                    name = "spot"
                }
            }

            return spotIntegration
        }

    /**
     * Example: displaySoldOut false gives [{available: true}, {tag: language_en}]. True gives only
     * the tag filter, so sold-out items are not excluded.
     */
    protected fun buildBaseQuery(displaySoldOut: Boolean): List<Map<String, Any>> {
        val query = mutableListOf<Map<String, Any>>()
        if (!displaySoldOut) query.add(mapOf("available" to true))
        query.add(mapOf("tag" to "language_en"))
        return query
    }

    /**
     * A missing endpoint or domain is reported through error, and the method returns null without
     * a network call; if error is null, that failure is silent. Otherwise the returned strategy
     * first wraps the Spot call. Once that call succeeds, the strategy is pointed at the product
     * lookup, so cancel reaches whichever stage was last stored.
     */
    protected fun performSearch(
        query: List<Map<String, Any>>,
        nextPage: Boolean,
        searchTerm: String? = null,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? {
        val endpoint = integration?.endpoint
        if (endpoint == null) {
            error?.invoke(Exception("Failed to search products: endpoint cannot be empty"))
            return null
        }
        val domain = integration?.domain
        if (domain == null) {
            error?.invoke(Exception("Failed to search products: domain cannot be empty"))
            return null
        }
        // The body is built before the request is sent, so the page counter advances even if the
        // call later fails.
        val requestBody = buildRequestBody(
            query = query,
            nextPage = nextPage,
            searchTerm = searchTerm
        )
        return RetrofitHelper.createClient(
            baseEndpoint = endpoint,
        )
            .create(SpotService::class.java)
            .searchProducts(
                domain = domain,
                requestBody = requestBody
            ).let { call ->
                CancellableRequestStrategy().apply {
                    call.runService(
                        success = { response ->
                            val ids = response.products
                                .mapNotNull { it.id?.asFullProductId }

                            cancellableRequest = fetchProductsById(
                                ids = ids,
                                success = success,
                                error = error
                            )
                        },
                        error = error
                    )
                    // Assigned after runService is started so that the Spot call itself can be
                    // cancelled until the success callback replaces it with the lookup request.
                    cancellableRequest = CancellableCallAdapter(call)
                }
            }
    }

    /**
     * Example: nextPage false sends page 1, and the next two calls with nextPage true send pages 2
     * and 3, each with a page size of 12.
     */
    private fun buildAttributes(
        nextPage: Boolean,
        searchTerm: String? = null
    ): SpotSearchAttributesRequest {
        if (nextPage) {
            pageNumber += 1
        } else {
            pageNumber = 1
        }

        return SpotSearchAttributesRequest(
            searchTerm,
            pageNumber,
            pageSize
        )
    }

    private fun buildRequestBody(
        query: List<Map<String, Any>>,
        nextPage: Boolean,
        searchTerm: String? = null
    ): SpotSearchRequest {
        return SpotSearchRequest(
            query = query,
            attributes = buildAttributes(
                nextPage = nextPage,
                searchTerm = searchTerm
            )
        )
    }

    private fun fetchProductsById(
        ids: List<String>,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest {
        // The nullable error is wrapped in a non-null lambda that forwards a failure only when a
        // handler was given.
        return CancellableQueryGraphCallAdapter(
            query = ShopifyProductsDataSource.findProductsById(
                productIds = ids,
                success = success,
                error = {
                    error?.invoke(it)
                }
            )
        )
    }

}
