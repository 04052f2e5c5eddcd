package co.belvirex.app.search.utils.apiservices

import co.belvirex.app.search.models.responses.SearchaniseResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Searchanise's search results, maxResults of them from startIndex; restrictQuantity "1," keeps
 * the products in stock.
 */
interface SearchaniseService {
    @GET("getresults")
    fun getResults(
        @Query("api_key") apiKey: String,
        @Query("q") query: String,
        @Query("startIndex") startIndex: Int,
        @Query("maxResults") maxResults: Int,
        @Query("restrictBy[quantity]") restrictQuantity: String?,
        @Query("output") output: String = "json"
    ): Call<SearchaniseResponse>
}
