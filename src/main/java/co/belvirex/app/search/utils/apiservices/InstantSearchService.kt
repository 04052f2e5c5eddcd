/*
 * Retrofit calls for InstantSearch+'s full text search and autocomplete, both returning
 * InstantSearchResponse.
 */
package co.belvirex.app.search.utils.apiservices

import co.belvirex.app.search.models.responses.InstantSearchResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * InstantSearch+'s full text search (pages from 1) and autocomplete, keyed by the store's UUID.
 */
interface InstantSearchService {
    @GET("full_text_search")
    fun fullTextSearch(
        @Query("UUID") uuid: String,
        @Query("q") query: String,
        @Query("page_num") page: Int,
        @Query("products_per_page") productsPerPage: Int,
        @Query("in_stock_only") inStockOnly: Int?
    ): Call<InstantSearchResponse>

    @GET("autocomplete")
    fun autocomplete(@Query("UUID") uuid: String, @Query("q") query: String): Call<InstantSearchResponse>
}
