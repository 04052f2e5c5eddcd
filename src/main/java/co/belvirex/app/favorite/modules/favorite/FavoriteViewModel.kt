/*
 * Holds the wish list screen's state as LiveData: the loading flag, the list, whether the empty
 * placeholder shows, and error message ids sent as single events. onResume fetches through the
 * repository's success and failure callbacks. onRemoveClicked removes a product in a coroutine and
 * then shows the current list without it, rather than fetching again. showFavorites is where a
 * successful load ends; it keeps the placeholder in step with the list.
 */
package co.belvirex.app.favorite.modules.favorite

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.R
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepositoryInterface
import com.shopify.buy3.Storefront
import kotlinx.coroutines.launch

/**
 * The wish list: its products fetched from the shop, newest first, and the removal of one.
 */
class FavoriteViewModel(
    private val wishListRepository: WishListRepositoryInterface = WishListRepository
) : ViewModel() {

    val loadingLiveData = MutableLiveData<Boolean>()
    val favoritesLiveData = MutableLiveData<List<ProductWithVariantId>>()
    val showPlaceholderLiveData = MutableLiveData<Boolean>()
    val errorLiveEvent = SingleLiveEvent<Int>()

    /**
     * Read again on every resume, so products favorited meanwhile on a product page show.
     */
    fun onResume() {
        // Set before the fetch. Either callback sets it back to false.
        loadingLiveData.value = true
        wishListRepository.getProducts(::showFavorites) {
            loadingLiveData.value = false
            // On failure, loading stops and an error is shown, but favoritesLiveData keeps its
            // previous list.
            errorLiveEvent.value = R.string.default_error_message
        }
    }

    fun onRemoveClicked(product: Storefront.Product) {
        viewModelScope.launch {
            try {
                wishListRepository.removeProductFromWishList(product)
                // Drops every entry whose product id matches, whatever its variant. For example,
                // with [A at variant 1, B, A at variant 2], removing A leaves [B], and an empty
                // result turns on the placeholder.
                showFavorites(favoritesLiveData.value.orEmpty().filter { it.product.id != product.id })
            } catch (e: Exception) {
                // When the removal throws, the list is not filtered, so the card stays in the
                // grid.
                errorLiveEvent.value = R.string.wish_list_error
            }
        }
    }

    /**
     * Also clears the loading flag, which makes it the end point of both the fetch and the
     * removal.
     */
    private fun showFavorites(favorites: List<ProductWithVariantId>) {
        loadingLiveData.value = false
        favoritesLiveData.value = favorites
        showPlaceholderLiveData.value = favorites.isEmpty()
    }
}
