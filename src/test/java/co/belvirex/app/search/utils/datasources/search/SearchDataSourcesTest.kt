/*
 * Sets up the app with four search integrations switched on and a Shopify client, then checks that
 * each search data source answers a term with the expected product titles. Every search call
 * reports through success and failure callbacks. The titles helper turns those callbacks into a
 * returned list by pumping the main looper until the success callback has fired, so each assertion
 * sees finished results.
 */
package co.belvirex.app.search.utils.datasources.search

import android.os.Looper

import co.belvirex.app.models.app.App
import co.belvirex.app.models.settings.Settings
import co.belvirex.app.search.utils.datasources.search.algolia.AlgoliaSearchDataSource
import co.belvirex.app.search.utils.datasources.search.algolia.UrbanPlanetAlgoliaSearchDataSource
import co.belvirex.app.search.utils.datasources.search.spot.SpotSearchDataSource
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.repositories.algoliainitializer.AlgoliaInitializerRepository

import com.google.gson.Gson
import com.shopify.buy3.Storefront.Product

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Each search service's request, answered by the stand-in at its setting, and the shop's products
 * it names.
 */
@RunWith(RobolectricTestRunner::class)
class SearchDataSourcesTest {

    @Before
    fun switchOnEveryService() {
        // Gson builds the Settings object straight from this JSON, one enabled integrations entry
        // per service.
        val settings = Gson().fromJson("""{"integrations": [
            {"name": "algolia", "enabled": true, "key": "k", "appId": "APP", "indexName": "products"},
            {"name": "instantsearch", "enabled": true, "key": "uuid"},
            {"name": "searchanise", "enabled": true, "key": "k"},
            {"name": "spot", "enabled": true, "endpoint": "http://127.0.0.1:8587/spot/", "domain": "shop.example"}
        ]}""", Settings::class.java)
        BelvirexConfiguration.setApp(App(settings = settings))
        // Runs only after setApp, so the configured app is already in place when the initializer
        // and the client setup run.
        AlgoliaInitializerRepository.init()
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
    }

    @Test
    fun eachServiceFindsTheShopsProductsForATerm() {
        // Comparing sets ignores the order of these four results. The next assertion joins three
        // searches into one ordered list, so it holds only when the third search returns nothing.
        assertEquals(setOf("Linen Wrap Dress", "Floral Midi Dress", "Satin Slip Dress - Black", "Satin Slip Dress - Champagne"),
            titles { s, e -> AlgoliaSearchDataSource.searchProductsWithAutoComplete("dre", false, s, e) }.toSet())
        // "summer" is a tag, which Urban Planet's search leaves out.
        assertEquals(listOf("Linen Wrap Dress", "Floral Midi Dress"),
            titles { s, e -> AlgoliaSearchDataSource.searchProducts("summer linen", true, false, s, e) } +
                titles { s, e -> UrbanPlanetAlgoliaSearchDataSource.searchProducts("floral", false, false, s, e) } +
                titles { s, e -> UrbanPlanetAlgoliaSearchDataSource.searchProducts("summer", false, false, s, e) })
        assertEquals(setOf("Satin Slip Dress - Black", "Satin Slip Dress - Champagne"),
            titles { s, e -> InstantSearchDataSource.searchProducts("satin", false, false, s, e) }.toSet())
        assertEquals(setOf("Ribbed Knit Top", "Cotton Poplin Shirt", "Silk Cami Top"),
            titles { s, e -> SearchaniseDataSource.searchProducts("top", false, false, s, e) }.toSet())
        // A list is compared here, so the data source must return exactly this one product.
        assertEquals(listOf("Denim Jacket"), titles { s, e -> SpotSearchDataSource.searchProducts("jacket", false, false, s, e) })
        // The two partial words return only one product here, where "dre" alone gave four through
        // Algolia.
        assertEquals(listOf("Floral Midi Dress"),
            titles { s, e -> ShopifySearchDataSource.searchProductsWithAutoComplete("flo dre", false, s, e) })
    }

    /**
     * Runs a callback-style search and returns the titles it found. The failure callback rethrows.
     * The loop idles the main looper every 20 ms for at most ten seconds, so that results posted
     * there are delivered. If nothing arrives in time, found is still null and the non-null
     * assertion ends the test with an exception.
     */
    private fun titles(search: ((List<Product>) -> Unit, (Throwable) -> Unit) -> Unit): List<String> {
        var found: List<Product>? = null
        search({ found = it }, { throw it })
        val end = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < end) {
            // Robolectric's main looper runs posted work only when idled, and the sleep gives
            // background threads time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found!!.map { it.title }
    }
}
