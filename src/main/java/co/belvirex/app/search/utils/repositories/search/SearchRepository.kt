/*
 * Runs product searches as one shared object, sending each search to whichever search data source
 * is enabled and publishing the results and a loading flag through LiveData. searchProducts first
 * rejects repeated searches and bad next-page calls. It then picks autocomplete or full-search
 * mode, cancels any request it still holds and dispatches through performSearch. The success and
 * failure handlers update the remembered term and post the product list and loading state.
 * clearSearch resets the shared term, mode and request so the next search starts fresh.
 */
package co.belvirex.app.search.utils.repositories.search

import androidx.lifecycle.MutableLiveData

import co.belvirex.app.search.utils.datasources.search.InstantSearchDataSource
import co.belvirex.app.search.utils.datasources.search.SearchDataSourceInterface
import co.belvirex.app.search.utils.datasources.search.SearchaniseDataSource
import co.belvirex.app.search.utils.datasources.search.ShopifySearchDataSource
import co.belvirex.app.search.utils.datasources.search.algolia.AlgoliaSearchDataSource
import co.belvirex.app.search.utils.datasources.search.algolia.UrbanPlanetAlgoliaSearchDataSource
import co.belvirex.app.search.utils.datasources.search.spot.SpotSearchDataSource
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableDummyRequestAdapter
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.exceptions.CallCanceledException
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.app.utils.repositories.soldout.SoldOutRepository
import co.belvirex.app.utils.repositories.soldout.SoldOutRepositoryInterface

import com.shopify.buy3.Storefront.Product

object SearchRepository: SearchRepositoryInterface {

    override val productsLiveData: MutableLiveData<List<Product>> = MutableLiveData()
    override val isLoadingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Set only when a search succeeds, so the repeat and next-page checks compare against the last
     * successful term, not one still in flight or one that failed.
     */
    private var currentSearchTerm: String? = null
    /**
     * Null until a search picks a mode and again after clearSearch. It is set before the request
     * is sent, so it holds the requested mode even if that request fails.
     */
    private var isUsingAutoComplete: Boolean? = null
    private var searchRequest: CancellableRequest? = null

    private val soldOutRepository: SoldOutRepositoryInterface = SoldOutRepository

    private var canLoadMoreItems = true

    override val dataSource: SearchDataSourceInterface
        get() = selectedDataSource

    override fun searchProducts(
        searchTerm: String,
        searchType: SearchType,
        success: (List<Product>) -> Unit,
        error: ((Throwable) -> Unit)?
    ): CancellableRequest? {

        // A rejected call reports its error at once and returns a dummy request, so nothing
        // already held is cancelled.
        val errorIfAny = getErrorIfAny(searchTerm, searchType)
        if (errorIfAny != null) {
            error?.invoke(errorIfAny)
            return CancellableDummyRequestAdapter()
        }

        // A next page keeps the mode of the search it continues.
        if (searchType != SearchType.NEXT_PAGE) {
            attemptToSwitchSearchMode(searchType == SearchType.NEW_FULL_SEARCH)
        }

        val isLoadingMoreItems = searchType == SearchType.NEXT_PAGE
        isLoadingLiveData.postValue(true)
        // At most one request is held; the previous one is cancelled before the new one replaces
        // it.
        searchRequest?.cancel()
        searchRequest = performSearch(searchTerm, isLoadingMoreItems,
            { products -> onSearchSuccess(searchTerm, products, isLoadingMoreItems, success) },
            { throwable -> onSearchFailure(throwable, error) }
        )
        return searchRequest
    }

    /**
     * After this reset no search counts as a repeat, NEXT_PAGE is rejected until a new search
     * succeeds, and the mode is chosen again.
     */
    override fun clearSearch() {
        searchRequest?.cancel()
        // No request replaces the cancelled one, so the loading flag is reset here.
        isLoadingLiveData.postValue(false)
        productsLiveData.postValue(null)
        currentSearchTerm = null
        canLoadMoreItems = true
        isUsingAutoComplete = null
    }

    /**
     * Re-evaluated on every access of dataSource. Algolia outranks InstantSearch only when
     * isFashionNova() is true, and Shopify search is used when no other source is enabled.
     */
    private val selectedDataSource: SearchDataSourceInterface
        get() = when {
            AlgoliaSearchDataSource.isEnabled && ShopifyStoreRepository.isFashionNova() -> AlgoliaSearchDataSource
            InstantSearchDataSource.isEnabled -> InstantSearchDataSource
            UrbanPlanetAlgoliaSearchDataSource.isEnabled && ShopifyStoreRepository.isUrbanPlanet() -> UrbanPlanetAlgoliaSearchDataSource
            AlgoliaSearchDataSource.isEnabled -> AlgoliaSearchDataSource
            SearchaniseDataSource.isEnabled -> SearchaniseDataSource
            SpotSearchDataSource.isEnabled -> SpotSearchDataSource
            else -> ShopifySearchDataSource
        }

    private fun getErrorIfAny(searchTerm: String, searchType: SearchType): Exception? {
        return when {
            isRepeatingPreviousSearch(searchType, searchTerm) -> Exception("Failed to search: search params haven't changed")
            isFetchingInvalidNextPage(searchTerm, searchType) -> Exception("Failed to fetch next page: should fetch first page first")
            else -> null
        }
    }

    /**
     * Example: after a full search for "dress" succeeds, another NEW_FULL_SEARCH for "dress" is
     * rejected, but NEW_AUTO_COMPLETE_SEARCH for "dress" goes ahead.
     */
    private fun isRepeatingPreviousSearch(searchType: SearchType, searchTerm: String): Boolean {
        val isRepeatingAutocomplete = isUsingAutoComplete == true &&
                searchType == SearchType.NEW_AUTO_COMPLETE_SEARCH && searchTerm == currentSearchTerm
        val isRepeatingFullSearch = isUsingAutoComplete == false &&
                searchType == SearchType.NEW_FULL_SEARCH && searchTerm == currentSearchTerm
        return isRepeatingAutocomplete || isRepeatingFullSearch
    }

    private fun isFetchingInvalidNextPage(searchTerm: String, searchType: SearchType): Boolean {
        return if (searchType == SearchType.NEXT_PAGE) {
            // A next page needs a prior successful search for exactly the same term.
            currentSearchTerm == null || searchTerm != currentSearchTerm
        } else {
            false
        }
    }

    /**
     * Returns whether the mode changed. With autocomplete available and no mode yet,
     * NEW_AUTO_COMPLETE_SEARCH sets isUsingAutoComplete to true, and a later NEW_FULL_SEARCH sets
     * it to false. Without autocomplete, both types use full search.
     */
    private fun attemptToSwitchSearchMode(toFullSearch: Boolean): Boolean {
        var switchedMode = false
        // Full search is used as well when the data source offers no autocomplete
        val useFullSearch = toFullSearch || !dataSource.isAutoCompleteAvailable
        val switchToAutocomplete = (!useFullSearch && dataSource.isAutoCompleteAvailable && isUsingAutoComplete != true)
        val switchToFullSearch = (useFullSearch && isUsingAutoComplete != false)
        if (switchToAutocomplete || switchToFullSearch) {
            isUsingAutoComplete = !useFullSearch
            switchedMode = true
        }
        return switchedMode
    }

    private fun performSearch(
        searchTerm: String,
        fetchNextPage: Boolean,
        success: (List<Product>) -> Unit,
        error: (Throwable) -> Unit
    ): CancellableRequest? {
        return if (isUsingAutoComplete == true) {
            dataSource.searchProductsWithAutoComplete(searchTerm, fetchNextPage, success, error)
        } else {
            // Only full search passes the sold-out display setting to the data source.
            dataSource.searchProducts(searchTerm, soldOutRepository.displaySoldOutProducts, fetchNextPage, success, error)
        }
    }

    private fun onSearchSuccess(
        searchTerm: String,
        result: List<Product>,
        isLoadingMoreItems: Boolean,
        success: (List<Product>) -> Unit
    ) {
        this.currentSearchTerm = searchTerm
        canLoadMoreItems = result.isNotEmpty()
        // A next page is appended to the list already posted: 20 shown plus 20 fetched posts 40,
        // and the success callback gets the combined list too.
        val finalProducts = if (isLoadingMoreItems) {
            val currentProducts = productsLiveData.value?: listOf()
            currentProducts + result
        } else {
            result
        }
        productsLiveData.postValue(finalProducts)
        isLoadingLiveData.postValue(false)
        success(finalProducts)
    }

    private fun onSearchFailure(throwable: Throwable, error: ((Throwable) -> Unit)?) {
        // A cancelled call leaves the loading flag to the request that replaced it, or to
        // clearSearch.
        if (throwable is CallCanceledException) {
            return
        }
        isLoadingLiveData.postValue(false)
        error?.invoke(throwable)
    }
}
