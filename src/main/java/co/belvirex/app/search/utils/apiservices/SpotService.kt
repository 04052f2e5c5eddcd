package co.belvirex.app.search.utils.apiservices

import co.belvirex.app.search.models.requests.SpotSearchRequest
import co.belvirex.app.search.models.responses.SpotSearchResponse

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Spot's search, at the integration's endpoint; domain names the store searched.
 */
interface SpotService {
    @POST("search")
    fun searchProducts(@Query("shop") domain: String, @Body requestBody: SpotSearchRequest): Call<SpotSearchResponse>
}
