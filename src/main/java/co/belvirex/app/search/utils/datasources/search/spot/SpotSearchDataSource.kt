/*
 * Exposes the Spot search as a singleton search source. It is enabled when the configured or
 * fallback Spot integration is enabled, offers no autocomplete, and runs each search through
 * performSearch. Because it is a single object, one page counter serves all searches.
 */
package co.belvirex.app.search.utils.datasources.search.spot

import co.belvirex.app.search.utils.datasources.search.SearchDataSourceInterface
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.extensions.orFalse

import com.shopify.buy3.Storefront.Product

internal object SpotSearchDataSource :
    BaseSpotDataSource(),
    SearchDataSourceInterface {

    /**
     * A missing integration counts as disabled.
     */
    override val isEnabled: Boolean get() = integration?.enabled.orFalse()

    override val isAutoCompleteAvailable = false

    override fun searchProducts(
        searchTerm: String,
        displaySoldOut: Boolean,
        nextPage: Boolean,
        success: (products: List<Product>) -> Unit,
        error: ((e: Throwable) -> Unit)?
    ): CancellableRequest? {
        return performSearch(
            query = buildBaseQuery(displaySoldOut = displaySoldOut),
            nextPage = nextPage,
            searchTerm = searchTerm,
            success = success,
            error = error
        )
    }

}
