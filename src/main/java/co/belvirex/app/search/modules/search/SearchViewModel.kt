/*
 * Runs a product search screen: typed text, the keyboard search button and scanned barcodes all go
 * through searchProducts, which passes a query and a SearchType to the search repository. Results
 * come back through the repository's products LiveData, which setupLiveData relays into
 * productsLiveData after bolding the current query in each product title. Paging reuses the last
 * typed query or, after a scan, the scanned code. Recommendations switch between trending for a
 * blank query and popular for any other query. The repository's search state is cleared at
 * creation and again in onCleared.
 */
package co.belvirex.app.search.modules.search

import android.text.Spanned

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.belvirex.app.search.utils.datasources.barcodeScanner.BarcodeScannerDataSource
import co.belvirex.app.search.utils.datasources.barcodeScanner.BarcodeScannerDataSourceInterface
import co.belvirex.app.search.utils.datasources.search.ShopifySearchDataSource
import co.belvirex.app.search.utils.enums.SearchRecommendationType
import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepository
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepositoryInterface
import co.belvirex.app.search.utils.repositories.recommendedsearches.RecommendedSearchesRepository
import co.belvirex.app.search.utils.repositories.recommendedsearches.RecommendedSearchesRepositoryInterface
import co.belvirex.app.search.utils.repositories.search.SearchRepository
import co.belvirex.app.search.utils.repositories.search.SearchRepositoryInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.fromHtml
import co.belvirex.app.utils.extensions.shopify.getFormattedTitle

import com.shopify.buy3.Storefront

import okhttp3.internal.http2.StreamResetException

/**
 * Every dependency defaults to a shared object, and any of them can be replaced by passing another
 * implementation.
 */
class SearchViewModel(
    private val searchRepository: SearchRepositoryInterface = SearchRepository,
    private val logger: LogInterface = Logger,
    private val recommendedSearchesRepository: RecommendedSearchesRepositoryInterface = RecommendedSearchesRepository,
    barcodeScannerDataSource: BarcodeScannerDataSourceInterface = BarcodeScannerDataSource,
    photoSearchRepository: PhotoSearchRepositoryInterface = PhotoSearchRepository
) : ViewModel() {

    /**
     * Fed only by the source attached in setupLiveData; a null list from the repository is posted
     * as null.
     */
    val productsLiveData = MediatorLiveData<List<ProductSearchItem>>()
    val progressLiveData: LiveData<Boolean> = searchRepository.isLoadingLiveData
    val showBarcodeScannerLiveData = MutableLiveData<Boolean>()
    val showSearchRecommendationsLiveData = MutableLiveData<Boolean>()
    val searchRecommendationsTypeLiveData = MutableLiveData<SearchRecommendationType>()
    /**
     * Shows whichever list setRecommendedSearchType last asked the repository to fetch.
     */
    val searchRecommendationsLiveData = recommendedSearchesRepository.getRecommendedSearchesLiveData()
    val showPhotoSearchLiveData = MutableLiveData<Boolean>()

    /**
     * Read when paging and when highlighting titles; barcodeCaptured leaves it unchanged, so
     * titles found by a scan are highlighted with the last typed text.
     */
    private var currentSearchQuery = ""
    private var scannedBarcode = ""
    /**
     * Set by onEndOfListReached and cleared by the success or error callback of any search, not
     * only a next-page one.
     */
    private var isLoadingNextPage = false
    private var isSearchingBarcode = false

    /**
     * The mediator source is attached first, so every later repository update reaches
     * productsLiveData.
     */
    init {
        setupLiveData()
        setupSearchRecommendations()
        showBarcodeScannerLiveData.postValue(barcodeScannerDataSource.isEnabled())
        showPhotoSearchLiveData.postValue(photoSearchRepository.isEnabled())
        searchRepository.clearSearch()
    }

    override fun onCleared() {
        searchRepository.clearSearch()
        super.onCleared()
    }

    /**
     * Called per text change. It leaves barcode mode so paging uses this text, and typing "sh"
     * requests popular searches for "sh".
     */
    fun onSearchChange(productQuery: String) {
        currentSearchQuery = productQuery
        isSearchingBarcode = false
        setRecommendedSearchType(productQuery)
        searchProducts(productQuery, SearchType.NEW_AUTO_COMPLETE_SEARCH)
    }

    /**
     * Repeats the last typed query as a full search, ignoring any scanned code.
     */
    fun onKeyboardSearchButtonClicked() {
        isSearchingBarcode = false
        searchProducts(currentSearchQuery, SearchType.NEW_FULL_SEARCH)
    }

    fun barcodeCaptured(scannedCode: String) {
        isSearchingBarcode = true
        scannedBarcode = scannedCode
        searchProducts(scannedCode, SearchType.NEW_FULL_SEARCH)
    }

    /**
     * Repeated end-of-list events are dropped until a search callback clears the flag.
     */
    fun onEndOfListReached() {
        if (!isLoadingNextPage) {
            isLoadingNextPage = true
            loadMore(currentSearchQuery)
        }
    }

    private fun setupLiveData() {
        productsLiveData.addSource(searchRepository.productsLiveData) { productsList ->
            productsLiveData.postValue(productsList?.let { productsToProductSearchItems(it) })
        }
    }

    private fun setupSearchRecommendations() {
        if (recommendedSearchesRepository.isEnabled()) {
            showSearchRecommendationsLiveData.postValue(true)
            setRecommendedSearchType("")
        }
    }

    private fun setRecommendedSearchType(productQuery: String) {
        if (productQuery.isBlank()) {
            searchRecommendationsTypeLiveData.postValue(SearchRecommendationType.TRENDING)
            recommendedSearchesRepository.fetchTrendingSearches()
        } else {
            searchRecommendationsTypeLiveData.postValue(SearchRecommendationType.POPULAR)
            recommendedSearchesRepository.fetchPopularSearches(productQuery)
        }
    }

    private fun loadMore(productQuery: String) {
        // After scanning "0123" and then reaching the list end, the next page is requested for
        // "0123" rather than the typed text.
        searchProducts(if (isSearchingBarcode) scannedBarcode else productQuery, SearchType.NEXT_PAGE)
    }

    /**
     * Analytics gets the query and the size of the result passed to success.
     */
    private fun searchProducts(productQuery: String, searchType: SearchType) {
        searchRepository.searchProducts(
            productQuery, searchType,
            success = {
                isLoadingNextPage = false
                AnalyticsHelper.logProductSearch(productQuery, it.size)
            },
            error = {
                isLoadingNextPage = false
                onError("SearchProducts", it)
            }
        )
    }

    /**
     * Stream resets are dropped silently, and without a tag nothing is logged; the message falls
     * back to the error's localized message.
     */
    private fun onError(tag: String? = null, error: Throwable? = null, message: String? = null) {
        if(error is StreamResetException) return
        tag?.let {
            logger.logError(tag, message ?: error?.localizedMessage, error)
        }
    }

    private fun productsToProductSearchItems(products: List<Storefront.Product>): List<ProductSearchItem> {
        // The query is matched literally, so characters like "+" or "(" in it are not regex syntax
        val searchQueryRegex = Regex.escape(currentSearchQuery).toRegex(RegexOption.IGNORE_CASE)
        return products.map { product ->
            ProductSearchItem(product, highlightSearchQuery(product.getFormattedTitle(), searchQueryRegex))
        }
    }

    /**
     * With query "red", the title "Red Dress" becomes "<b>Red</b> Dress", keeping the title's own
     * casing because the matched text is reused. A blank query still passes the title through
     * fromHtml.
     */
    private fun highlightSearchQuery(productTitle: String, searchQueryRegex: Regex): Spanned {
        return (if (currentSearchQuery.isBlank()) productTitle
            else productTitle.replace(searchQueryRegex) { "<b>${it.value}</b>" }).fromHtml()
    }

    /**
     * Has an effect only when the repository's data source is a ShopifySearchDataSource; for any
     * other source the call does nothing.
     */
    fun updateCursor(cursor: String) {
        (searchRepository.dataSource as? ShopifySearchDataSource)?.setCursor(cursor)
    }
}
