package co.belvirex.app.storeLocator.modules.storelocator

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.storelocator.StoreLocatorRepository
import co.belvirex.app.utils.repositories.storelocator.StoreLocatorRepositoryInterface
import kotlinx.coroutines.launch

/**
 * The store locator's stores (all, or those a search finds), shared by its list and map: the
 * selected store (marked in the list, its info window open on the map), the favourites, and the
 * store picked for pick-up.
 */
class StoreLocatorViewModel(
    private val storeLocatorRepository: StoreLocatorRepositoryInterface = StoreLocatorRepository
) : ViewModel() {

    val storesLiveData = MutableLiveData<List<StoreLocator>>()
    val showEmptyStateLiveData = MutableLiveData<Boolean>()
    val selectedStoreLiveData = MutableLiveData(storeLocatorRepository.selectedStore)
    val favoriteStoreIdsLiveData = MutableLiveData(storeLocatorRepository.favoriteStoreIds)
    val showMapLiveEvent = SingleLiveEvent<Unit>()
    val pickedUpLiveEvent = SingleLiveEvent<Unit>()
    val errorLiveEvent = SingleLiveEvent<Unit>()

    init {
        search("")
    }

    fun search(text: String) {
        viewModelScope.launch {
            try {
                val stores = storeLocatorRepository.getStores(text)
                storesLiveData.value = stores
                showEmptyStateLiveData.value = stores.isEmpty()
            } catch (e: Exception) {
                errorLiveEvent.call()
            }
        }
    }

    /** A store tapped in the list: marked, and shown on the map. */
    fun onStoreClicked(store: StoreLocator) {
        selectedStoreLiveData.value = store
        showMapLiveEvent.call()
    }

    fun onMarkerClicked(store: StoreLocator) {
        selectedStoreLiveData.value = store
    }

    fun onFavoriteClicked(store: StoreLocator, isFavorite: Boolean) {
        storeLocatorRepository.setFavorite(store, isFavorite)
        favoriteStoreIdsLiveData.value = storeLocatorRepository.favoriteStoreIds
    }

    fun onPickUpClicked(store: StoreLocator) {
        storeLocatorRepository.selectedStore = store
        pickedUpLiveEvent.call()
    }
}
