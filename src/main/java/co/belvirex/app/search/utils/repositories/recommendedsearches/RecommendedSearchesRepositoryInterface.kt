package co.belvirex.app.search.utils.repositories.recommendedsearches

import androidx.lifecycle.LiveData

interface RecommendedSearchesRepositoryInterface {
    /**
     * The searches of the last fetch, trending or popular.
     */
    fun getRecommendedSearchesLiveData(): LiveData<List<String>>

    fun isEnabled(): Boolean

    fun fetchTrendingSearches()

    fun fetchPopularSearches(query: String)
}
