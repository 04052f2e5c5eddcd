/*
 * Fetches search suggestions from the query suggestions index that belongs to the Algolia products
 * index, six at a time. Their terms go to one LiveData shared by trending and popular fetches.
 * Trending is simply a fetch with an empty query.
 */
package co.belvirex.app.search.utils.repositories.recommendedsearches

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import co.belvirex.app.models.settings.integrations.search.AlgoliaIntegration
import co.belvirex.app.search.models.requests.AlgoliaQueryRequest
import co.belvirex.app.search.models.responses.AlgoliaSearchResponse
import co.belvirex.app.search.utils.apiservices.AlgoliaService
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.repositories.algoliainitializer.AlgoliaInitializerRepository

import retrofit2.Call

/**
 * Searches suggested from Algolia's query suggestions of the products index, most searched first:
 * all of them when nothing is typed, those starting with the words typed otherwise. Only a fetch
 * still current when it answers is kept.
 */
object RecommendedSearchesRepository : RecommendedSearchesRepositoryInterface {

    private const val SUGGESTIONS = 6

    private val recommendedSearchesLiveData = MutableLiveData<List<String>>()
    /**
     * Holds the last fetch started, so the next fetch can cancel it.
     */
    private var call: Call<AlgoliaSearchResponse>? = null

    private val integration: AlgoliaIntegration?
        get() = AlgoliaInitializerRepository.integration as? AlgoliaIntegration

    override fun getRecommendedSearchesLiveData(): LiveData<List<String>> = recommendedSearchesLiveData

    override fun isEnabled() = integration?.indexName != null

    override fun fetchTrendingSearches() = fetch("")

    override fun fetchPopularSearches(query: String) = fetch(query)

    private fun fetch(query: String) {
        // Without an integration nothing is fetched, and the LiveData keeps its last list.
        val integration = integration ?: return
        call?.cancel()
        // The index name is the products index name plus "_query_suggestions": "products" gives
        // "products_query_suggestions". Page 0 is requested, with the last word matched as a
        // prefix.
        call = AlgoliaService.instance.search(
            integration.appId.orEmpty(),
            integration.key.orEmpty(),
            "${integration.indexName}_query_suggestions",
            AlgoliaQueryRequest(query, 0, SUGGESTIONS, "prefixLast")
        ).apply {
            // Only success is handled, so a failed fetch leaves the last list in place. postValue
            // accepts a callback on any thread, and hits without a query are dropped.
            runService(success = { response ->
                recommendedSearchesLiveData.postValue(response.hits.orEmpty().mapNotNull { it.query })
            })
        }
    }
}
