/*
 * Drives SearchRepository with no integrations configured and checks three guards: a next page
 * requested before any first page, a repeated identical search, and a clear while a search is
 * loading. Each test first resets the configuration, the search clients and the repository's
 * state, because all of these live in objects shared across tests.
 */
package co.belvirex.app.search.utils.repositories.search

import android.os.Looper

import co.belvirex.app.search.utils.enums.SearchType
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.repositories.algoliainitializer.AlgoliaInitializerRepository

import com.shopify.buy3.Storefront.Product

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The repository's refusals, over the shop's own search (no search service set up).
 */
@RunWith(RobolectricTestRunner::class)
class SearchRepositoryTest {

    @Test
    fun aNextPageNeedsAFirstPageAndARepeatedTermIsRefused() {
        BelvirexConfiguration.setApp(null)
        AlgoliaInitializerRepository.init()
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
        SearchRepository.clearSearch()
        val errors = mutableListOf<String?>()

        // Nothing has been fetched yet, so this next-page request fails with the first message
        // below.
        SearchRepository.searchProducts("dress", SearchType.NEXT_PAGE, {}, { errors.add(it.message) })
        val firstPage = search("dress", SearchType.NEW_FULL_SEARCH)
        // This repeats the term and type of the search that just finished, so the repository
        // refuses it with the second message.
        SearchRepository.searchProducts("dress", SearchType.NEW_FULL_SEARCH, {}, { errors.add(it.message) })
        // The shop has no second page of dresses: the list stays as it was.
        val withNextPage = search("dress", SearchType.NEXT_PAGE)

        // Only the two refused calls report errors, in the order they were made; the successful
        // searches add nothing.
        assertEquals(
            listOf("Failed to fetch next page: should fetch first page first", "Failed to search: search params haven't changed"),
            errors
        )
        assertEquals(4, firstPage.size)
        // A next page with nothing more to fetch hands back the same four titles in the same
        // order.
        assertEquals(firstPage.map { it.title }, withNextPage.map { it.title })
    }

    @Test
    fun aSearchClearedWhileLoadingIsNoLongerLoading() {
        BelvirexConfiguration.setApp(null)
        AlgoliaInitializerRepository.init()
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
        SearchRepository.clearSearch()

        SearchRepository.searchProducts("shirt", SearchType.NEW_FULL_SEARCH, {}, { throw it })
        SearchRepository.clearSearch()
        shadowOf(Looper.getMainLooper()).idle()

        // Comparing with false also fails on a null value, which the LiveData holds if it was
        // never set.
        assertEquals(false, SearchRepository.isLoadingLiveData.value)
    }

    /**
     * Idles the main looper every 20 ms for up to ten seconds and returns the products the success
     * callback received.
     */
    private fun search(term: String, searchType: SearchType): List<Product> {
        var found: List<Product>? = null
        SearchRepository.searchProducts(term, searchType, { found = it }, { throw it })
        val end = System.currentTimeMillis() + 10_000
        while (found == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return found!!
    }
}
