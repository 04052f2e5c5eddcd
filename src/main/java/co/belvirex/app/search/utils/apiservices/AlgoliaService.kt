/*
 * Declares the Retrofit call for an Algolia index query and holds one shared client for it. The
 * application ID and API key go in headers on every call and the index name goes in the path.
 */
package co.belvirex.app.search.utils.apiservices

import co.belvirex.app.R
import co.belvirex.app.search.models.requests.AlgoliaQueryRequest
import co.belvirex.app.search.models.responses.AlgoliaSearchResponse
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Algolia's search API at the address of the algolia_api_url setting.
 */
interface AlgoliaService {
    @POST("1/indexes/{indexName}/query")
    fun search(
        @Header("X-Algolia-Application-Id") applicationId: String,
        @Header("X-Algolia-API-Key") apiKey: String,
        @Path("indexName") indexName: String,
        @Body request: AlgoliaQueryRequest
    ): Call<AlgoliaSearchResponse>

    companion object {
        // Built on first use and reused after that; the base URL is read from resources at that
        // moment.
        val instance: AlgoliaService by lazy {
            RetrofitHelper.createClient(ResourceRepository.getString(R.string.algolia_api_url)).create(AlgoliaService::class.java)
        }
    }
}
