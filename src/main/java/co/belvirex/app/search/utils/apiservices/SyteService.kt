package co.belvirex.app.search.utils.apiservices

import co.belvirex.app.models.syte.Bound
import co.belvirex.app.models.syte.OffersResponse

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * Syte's visual search, at the base address of the client. The items found are keyed by the image
 * they were found in (its URL, or "image" for uploaded bytes).
 */
interface SyteService {
    @GET("v1.1/exact")
    fun getBounds(@Query("payload") imageUrl: String): Call<Map<String, List<Bound>>>

    @POST("v1.1/exact")
    fun getBoundsWithImage(@Body image: RequestBody): Call<Map<String, List<Bound>>>

    /**
     * offersUrl is the address a found item names for its offers.
     */
    @GET
    fun getOffers(@Url offersUrl: String): Call<OffersResponse>
}
