package co.belvirex.app.utils.dataSources.storelocator

import co.belvirex.app.models.ParseApp
import co.belvirex.app.models.storelocator.StoreLocator
import com.parse.ParseObject
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.regex.Pattern

/**
 * Reads an app's stores from the Parse class StoreLocator, by name. The blocking Parse call runs
 * on the IO dispatcher.
 */
class StoreLocatorDataSource {

    /**
     * All the app's stores, or those whose city contains the search or whose zip starts with it
     * (either ignoring case). Throws the ParseException of the query when the server cannot be
     * reached.
     */
    suspend fun fetchStores(appId: String, search: String): List<StoreLocator> = withContext(Dispatchers.IO) {
        val query = if (search.isBlank()) {
            storesOf(appId)
        } else {
            val text = Pattern.quote(search.trim())
            ParseQuery.or(listOf(
                storesOf(appId).whereMatches(KEY_CITY, text, "i"),
                storesOf(appId).whereMatches(KEY_ZIP, "^$text", "i")
            ))
        }
        query.orderByAscending(KEY_NAME).find().map { it.toStoreLocator() }
    }

    private fun storesOf(appId: String) = ParseQuery.getQuery<ParseObject>(CLASS_NAME).whereEqualTo(ParseApp.KEY_APP_ID, appId)

    private fun ParseObject.toStoreLocator() = StoreLocator(
        id = objectId,
        name = getString(KEY_NAME).orEmpty(),
        address1 = getString("address1"),
        address2 = getString("address2"),
        city = getString(KEY_CITY),
        province = getString("province"),
        zip = getString(KEY_ZIP),
        phone = getString("phone"),
        hours = getString("hours"),
        isTemporarilyClosed = getBoolean("temporarilyClosed"),
        latitude = getParseGeoPoint(KEY_LOCATION)?.latitude ?: 0.0,
        longitude = getParseGeoPoint(KEY_LOCATION)?.longitude ?: 0.0
    )

    companion object {
        private const val CLASS_NAME = "StoreLocator"
        private const val KEY_NAME = "name"
        private const val KEY_CITY = "city"
        private const val KEY_ZIP = "zip"
        private const val KEY_LOCATION = "location"
    }
}
