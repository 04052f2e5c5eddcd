package co.belvirex.app.utils.dataSources.foursixty

import co.belvirex.app.models.foursixty.FourSixtyResponse

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The feed's timeline, at the base address of the client. A null product id is left out.
 */
interface FourSixtyService {
    @GET(".")
    fun fetchTimeline(
        @Query("page") page: Int,
        @Query("page_size") pageSize: Int,
        @Query("product_id") productId: String?
    ): Call<FourSixtyResponse>
}
