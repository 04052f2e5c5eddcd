/*
 * Drives the photo search results screen through LiveData. setup either runs a visual search on an
 * image URL or takes results already found, and the first found item is then selected as if
 * tapped. Selecting an item fetches its offers, turns their SKUs into product IDs and loads those
 * products from the shop. The volatile selected item decides which product answer may publish. The
 * similar products are kept in search order and re-sorted on each sort choice, and any failure
 * logs, ends loading and shows the empty state.
 */
package co.belvirex.app.search.modules.photosearch

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.belvirex.app.search.utils.enums.PhotoSearchSortType
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepository
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepositoryInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.extensions.asFullProductId
import co.belvirex.app.utils.extensions.shopify.price
import co.belvirex.app.utils.pokos.viewobjects.PhotoSearchProduct
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.shopify.buy3.Storefront

/**
 * The items found in a photo and the shop's products similar to the selected one. The first item
 * found is selected at once.
 */
class PhotoSearchResultsViewModel(
    private val photoSearchRepository: PhotoSearchRepositoryInterface = PhotoSearchRepository,
    private val productsDataSource: ProductsDataSourceInterface = ShopifyProductsDataSource,
    private val logger: LogInterface = Logger
) : ViewModel() {

    /**
     * The image shown above the results: the URL searched, or the URI of the earlier photo
     * results.
     */
    val photoLiveData = MutableLiveData<String>()
    val showReplaceImageLiveData = MutableLiveData<Boolean>()
    val photoSearchProductsLiveData = MutableLiveData<List<PhotoSearchProduct>>()
    val selectedPhotoSearchProductLiveData = MutableLiveData<PhotoSearchProduct>()
    val productsLiveData = MutableLiveData<List<Storefront.Product>>()
    val showNoResultsLiveData = MutableLiveData<Boolean>()
    val loadingLiveData = MutableLiveData<Boolean>()

    /**
     * Non-null once setup has run, which is what makes later setup calls return early.
     */
    private var photoSearchData: PhotoSearchData? = null
    /**
     * Applied both to freshly loaded products and on each sort change; RELEVANCE keeps the visual
     * search's order.
     */
    private var sortType = PhotoSearchSortType.RELEVANCE
    // Set at once, as the search callbacks that read it may come before a posted value.
    @Volatile
    private var selectedPhotoSearchProduct: PhotoSearchProduct? = null
    // The products of the selected item in the visual search's order.
    private var similarProducts = emptyList<Storefront.Product>()

    /**
     * Only the first call searches; a recreated screen keeps the results it had.
     */
    fun setup(photoSearchData: PhotoSearchData) {
        if (this.photoSearchData != null) return
        this.photoSearchData = photoSearchData

        when (photoSearchData) {
            is PhotoSearchData.ImageUrl -> {
                // Values are set directly rather than posted, so setup runs on the main thread;
                // the steps reached from search callbacks post theirs.
                photoLiveData.value = photoSearchData.imageUrl
                // A photo of the shop's own product has nothing to replace it with here.
                showReplaceImageLiveData.value = false
                loadingLiveData.value = true
                photoSearchRepository.getProductsWithImageUrl(
                    photoSearchData.imageUrl,
                    { photoSearchProducts -> onPhotoSearchProducts(photoSearchProducts) },
                    { error -> onError("Failed to search the photo", error) }
                )
            }
            is PhotoSearchData.PhotoResults -> {
                photoLiveData.value = photoSearchData.photoSearchResult.imageUri
                showReplaceImageLiveData.value = true
                // Earlier results need no request; if they are empty, onPhotoSearchProducts ends
                // here with the empty state.
                onPhotoSearchProducts(photoSearchData.photoSearchResult.photoSearchProducts)
            }
        }
    }

    fun onPhotoSearchProductClicked(photoSearchProduct: PhotoSearchProduct) {
        // Tapping the item already selected neither reloads its offers nor shows the loader again.
        if (photoSearchProduct == selectedPhotoSearchProduct) return
        selectedPhotoSearchProduct = photoSearchProduct
        selectedPhotoSearchProductLiveData.postValue(photoSearchProduct)
        loadingLiveData.postValue(true)
        photoSearchRepository.getOffers(
            photoSearchProduct,
            { ads ->
                val productIds = ads.mapNotNull { it.sku?.asFullProductId }
                // With no IDs there is nothing to look up, so the empty list goes straight on and
                // shows the empty state.
                if (productIds.isEmpty()) {
                    onSimilarProducts(photoSearchProduct, emptyList())
                } else {
                    productsDataSource.findProductsById(
                        productIds,
                        { products -> onSimilarProducts(photoSearchProduct, products) },
                        { error -> onError("Failed to load the similar products", error) }
                    )
                }
            },
            { error -> onError("Failed to load the offers", error) }
        )
    }

    /**
     * Re-sorts the products already loaded without a new request; the value is set directly, so
     * this is called on the main thread.
     */
    fun onSortSelected(sortType: PhotoSearchSortType) {
        this.sortType = sortType
        productsLiveData.value = sorted(similarProducts)
    }

    private fun onPhotoSearchProducts(photoSearchProducts: List<PhotoSearchProduct>) {
        photoSearchProductsLiveData.postValue(photoSearchProducts)
        // The first item is selected as if tapped, which starts loading its offers; loading stays
        // on until that chain ends.
        val first = photoSearchProducts.firstOrNull()
        // No item was found, so no offers request follows and loading must end here.
        if (first == null) {
            loadingLiveData.postValue(false)
            showNoResultsLiveData.postValue(true)
        } else {
            onPhotoSearchProductClicked(first)
        }
    }

    private fun onSimilarProducts(photoSearchProduct: PhotoSearchProduct, products: List<Storefront.Product>) {
        // The offers of an item tapped meanwhile win over those of the one before.
        if (photoSearchProduct != selectedPhotoSearchProduct) return
        // Kept unsorted so that a later RELEVANCE choice gives back the search order.
        similarProducts = products
        productsLiveData.postValue(sorted(products))
        // An answer with products hides an empty state left from an earlier item or error.
        showNoResultsLiveData.postValue(products.isEmpty())
        loadingLiveData.postValue(false)
    }

    private fun sorted(products: List<Storefront.Product>): List<Storefront.Product> = when (sortType) {
        PhotoSearchSortType.RELEVANCE -> products
        // sortedBy is stable, so products of equal price keep their relevance order.
        PhotoSearchSortType.PRICE_LOW_TO_HIGH -> products.sortedBy { it.price }
        PhotoSearchSortType.PRICE_HIGH_TO_LOW -> products.sortedByDescending { it.price }
    }

    /**
     * Every failing step ends here: the error is logged under TAG and the screen shows no results.
     */
    private fun onError(message: String, error: Throwable) {
        logger.logError(TAG, message, error)
        loadingLiveData.postValue(false)
        showNoResultsLiveData.postValue(true)
    }

    companion object {
        private const val TAG = "PhotoSearchResultsViewModel"
    }
}
