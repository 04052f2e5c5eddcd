/*
 * Every fetched product is kept in loadedProducts. Each page fetch through load appends to that
 * list, advances cursor and hasNextPage, and republishes the collection. showProducts builds the
 * visible list from loadedProducts, the current filterQuery and the wish-list lookups, so paging,
 * filtering, favorites and refresh all end there. isLoading keeps init and onBottomReached from
 * starting a second fetch while one runs. The fetch callbacks set LiveData through value, which
 * requires the main thread.
 */
package co.belvirex.app.collection.modules.collection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.belvirex.app.R
import co.belvirex.app.collection.models.FilterQuery
import co.belvirex.app.models.app.ProductWithVariant
import co.belvirex.app.models.settings.FilterCategory
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.shopify.collections.CollectionsDataSource
import co.belvirex.app.utils.dataSources.shopify.collections.CollectionsDataSourceInterface
import co.belvirex.app.utils.extensions.shopify.variantsObjects
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.CollectionListFavoriteSettingsData
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepositoryInterface

import com.shopify.buy3.Storefront

import kotlinx.coroutines.launch

/**
 * A collection's products, loaded a page at a time, shown through the filters applied to them,
 * each with whether it is in the wish list.
 */
class CollectionViewModel(
    private val collectionsDataSource: CollectionsDataSourceInterface = CollectionsDataSource,
    private val wishListRepository: WishListRepositoryInterface = WishListRepository,
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val logger: LogInterface = Logger
) : ViewModel() {

    val collectionLiveData = MutableLiveData<Storefront.Collection>()
    val productsLiveData = MutableLiveData<List<ProductWithVariant>>()
    val progressLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<String>()
    val notLoggedInLiveEvent = SingleLiveEvent<String>()

    /**
     * Read from the settings on each access; empty when the settings or their categories are
     * missing.
     */
    val filterCategories: List<FilterCategory>
        get() = belvirexConfiguration.settings?.filterCategories.orEmpty()

    /**
     * The second flag is true when the user is signed out.
     */
    val favoriteSettingsData: CollectionListFavoriteSettingsData
        get() = CollectionListFavoriteSettingsData(wishListRepository.isWishListEnabled, !userRepository.isUserLoggedIn())

    /**
     * Null while no filter is selected.
     */
    var filterQuery: FilterQuery? = null
        private set

    /**
     * Grows with every page and is never cut by filtering; filters only choose from it.
     */
    private val loadedProducts = mutableListOf<Storefront.Product>()
    /**
     * Cursor of the last product edge received, passed to the next page's fetch.
     */
    private var cursor: String? = null
    /**
     * False until the first page arrives, so onBottomReached does nothing before that.
     */
    private var hasNextPage = false
    /**
     * True from the start of a fetch until either of its callbacks runs.
     */
    private var isLoading = false

    /**
     * The Shopify id wins over the raw id, and that over the handle. A screen recreated keeps what
     * it has loaded.
     */
    fun init(collectionHandle: String?, collectionId: String?, collectionShopifyId: String?) {
        if (collectionLiveData.value != null || isLoading) return
        // A null or blank id falls through to the next one. If all three are blank, nothing is
        // fetched and progress is never shown.
        when {
            !collectionShopifyId.isNullOrBlank() -> load { success, failure ->
                collectionsDataSource.fetchCollection(collectionShopifyId, PAGE_SIZE, null, success, failure)
            }
            !collectionId.isNullOrBlank() -> load { success, failure ->
                val id = if (collectionId.startsWith(GLOBAL_ID_PREFIX)) collectionId else COLLECTION_ID_PREFIX + collectionId
                collectionsDataSource.fetchCollection(id, PAGE_SIZE, null, success, failure)
            }
            !collectionHandle.isNullOrBlank() -> load { success, failure ->
                collectionsDataSource.fetchCollectionByHandle(collectionHandle, PAGE_SIZE, success, failure)
            }
        }
    }

    /**
     * The grid has shown its last product: the next page follows, unless one is on its way or
     * none is left.
     */
    fun onBottomReached() {
        // No page can follow before the first collection has arrived.
        val collection = collectionLiveData.value ?: return
        if (!hasNextPage || isLoading) return
        load { success, failure ->
            collectionsDataSource.fetchCollection(collection.id.toString(), PAGE_SIZE, cursor, success, failure)
        }
    }

    /**
     * A query without a selected filter clears the filters.
     */
    fun applyFilters(filterQuery: FilterQuery) {
        // For example, a query whose categories all have empty filter lists becomes null, and
        // every loaded product is shown again.
        this.filterQuery = filterQuery.takeIf { it.selectedFilters.isNotEmpty() }
        showProducts()
    }

    /**
     * Only a signed-in customer keeps favorites; the button of anyone else turns itself back off.
     */
    fun onFavoriteClicked(isFavorite: Boolean, product: Storefront.Product, productVariant: Storefront.ProductVariant) {
        // Nothing is written for a signed-out user; the message gets the app name filled in.
        if (!userRepository.isUserLoggedIn()) {
            notLoggedInLiveEvent.value = resourceRepository.getString(
                R.string.sign_in_to_save_favorites,
                resourceRepository.getString(R.string.app_name)
            )
            return
        }
        viewModelScope.launch {
            try {
                if (isFavorite) {
                    wishListRepository.addItemToWishList(rawIdHelper.rawId(productVariant), product)
                } else {
                    wishListRepository.removeProductFromWishList(product)
                }
            } catch (exception: Exception) {
                logger.logError(TAG, "Failed to update the wish list", exception)
                errorLiveEvent.value = resourceRepository.getString(R.string.wish_list_error)
            }
            // Runs after success and failure alike, so the grid shows the wish list as it now
            // stands.
            showProducts()
        }
    }

    /**
     * Shows the products again, after the wish list changed elsewhere.
     */
    fun refreshProducts() {
        showProducts()
    }

    /**
     * fetch receives a success and a failure callback; progress and isLoading stay set until one
     * of them runs.
     */
    private fun load(fetch: ((Storefront.Collection) -> Unit, (Throwable) -> Unit) -> Unit) {
        isLoading = true
        progressLiveData.value = true
        fetch({ collection ->
            val page = collection.products
            loadedProducts.addAll(page.edges.map { it.node })
            // An empty page keeps the previous cursor through the elvis operator.
            cursor = page.edges.lastOrNull()?.cursor ?: cursor
            hasNextPage = page.pageInfo.hasNextPage
            isLoading = false
            progressLiveData.value = false
            // The collection is published before showProducts, whose list is set later in a
            // coroutine, so the activity's adapter already exists when products arrive.
            collectionLiveData.value = collection
            showProducts()
        }, { error ->
            logger.logError(TAG, "Failed to load the collection", error)
            isLoading = false
            progressLiveData.value = false
            // If a later page fails, cursor and hasNextPage stay unchanged, so the next bottom
            // reach asks for the same page again.
            errorLiveEvent.value = resourceRepository.getString(R.string.something_went_wrong)
        })
    }

    /**
     * Launched in viewModelScope because isFavorite suspends. When the filtered list is empty, the
     * call to onBottomReached leads to load and back here, so pages keep being fetched until a
     * product matches or hasNextPage is false.
     */
    private fun showProducts() = viewModelScope.launch {
        // A null filterQuery lets every product through.
        val products = loadedProducts.filter { filterQuery?.matches(it) ?: true }
        productsLiveData.value = products.map { product ->
            ProductWithVariant(product, product.variantsObjects?.firstOrNull(), isFavorite(product))
        }
        // A grid left empty by the filters never reaches its end, so the next page is asked here.
        if (products.isEmpty()) onBottomReached()
    }

    /**
     * Short-circuits, so the wish list is queried only when it is enabled and the user is signed
     * in.
     */
    private suspend fun isFavorite(product: Storefront.Product): Boolean =
        wishListRepository.isWishListEnabled && userRepository.isUserLoggedIn() &&
            wishListRepository.checkInList(rawIdHelper.rawId(product))

    private companion object {
        const val TAG = "CollectionViewModel"
        // Number of products fetched per request, for the first page and for each later one.
        const val PAGE_SIZE = 3
        const val GLOBAL_ID_PREFIX = "gid://"
        const val COLLECTION_ID_PREFIX = "gid://shopify/Collection/"
    }
}
