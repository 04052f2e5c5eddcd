/*
 * Fetches stores for the current app id, keeps favourite store ids as a string set in preferences,
 * and holds the picked store in memory only, so it is lost when the process ends.
 */
package co.belvirex.app.utils.repositories.storelocator

import android.content.Context
import android.content.SharedPreferences
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.utils.dataSources.storelocator.StoreLocatorDataSource
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository

/**
 * The current app's stores from Parse, the favourite stores kept on the device by id, and the
 * store picked for pick-up, kept for the running app.
 */
object StoreLocatorRepository : StoreLocatorRepositoryInterface {

    private const val PREFERENCES_NAME = "store_locator"
    private const val FAVORITE_STORES_KEY = "favorite_stores"

    private val dataSource = StoreLocatorDataSource()

    private val preferences: SharedPreferences
        get() = BelvirexBaseApplication.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override var selectedStore: StoreLocator? = null

    /**
     * Read from preferences on every access; a missing set reads as empty.
     */
    override val favoriteStoreIds: Set<String>
        get() = preferences.getStringSet(FAVORITE_STORES_KEY, null).orEmpty()

    /**
     * The app id is read at call time, so after an app switch searches go to the new app.
     */
    override suspend fun getStores(search: String): List<StoreLocator> =
        dataSource.fetchStores(AppSwitchRepository.getCurrentAppId(), search)

    override fun setFavorite(store: StoreLocator, isFavorite: Boolean) {
        // Builds a new set instead of editing the one SharedPreferences returned, which must not
        // be modified. Adding an id already present or removing an absent one writes the same set
        // back.
        val ids = if (isFavorite) favoriteStoreIds + store.id else favoriteStoreIds - store.id
        preferences.edit().putStringSet(FAVORITE_STORES_KEY, ids).apply()
    }
}
