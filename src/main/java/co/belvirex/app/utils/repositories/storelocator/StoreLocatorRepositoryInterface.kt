package co.belvirex.app.utils.repositories.storelocator

import co.belvirex.app.models.storelocator.StoreLocator

interface StoreLocatorRepositoryInterface {
    /** The store picked for pick-up, which the checkout shows; null until one is picked. */
    var selectedStore: StoreLocator?
    val favoriteStoreIds: Set<String>
    suspend fun getStores(search: String): List<StoreLocator>
    fun setFavorite(store: StoreLocator, isFavorite: Boolean)
}
