/*
 * Declares the two Stamped endpoints for Retrofit and the Gson shapes of a review page. Every
 * response field is nullable, so a missing key reads as null, and the data source supplies the
 * defaults.
 */
package co.belvirex.app.productdetails.utils.dataSources.productreview

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Stamped.io's widget API: a product's reviews a page at a time, and a new review (a form).
 */
interface StampedService {
    /**
     * apiKey and storeUrl travel in the query string. A null storeUrl is left out of the URL.
     */
    @GET("api/widget/reviews")
    fun fetchReviews(
        @Query("apiKey") apiKey: String,
        @Query("storeUrl") storeUrl: String?,
        @Query("productId") productId: String,
        @Query("page") page: Int,
        @Query("take") take: Int
    ): Call<StampedReviewsResponse>

    /**
     * The key and the store stay in the query string, while the review fields are form-encoded in
     * the body. productName and email may be null.
     */
    @FormUrlEncoded
    @POST("api/reviews3")
    fun postReview(
        @Query("apiKey") apiKey: String,
        @Query("storeUrl") storeUrl: String?,
        @Field("productId") productId: String,
        @Field("productName") productName: String?,
        @Field("productUrl") productUrl: String,
        @Field("author") author: String,
        @Field("email") email: String?,
        @Field("reviewTitle") reviewTitle: String,
        @Field("reviewMessage") reviewMessage: String,
        @Field("reviewRating") reviewRating: Int
    ): Call<JsonObject>
}

class StampedReviewsResponse(
    @SerializedName("data") val data: List<StampedReview>?,
    @SerializedName("total") val total: Int?,
    @SerializedName("rating") val rating: Float?
)

/**
 * reviewVerifiedType is a number. The data source counts anything above 0 as a verified buyer.
 */
class StampedReview(
    @SerializedName("author") val author: String?,
    @SerializedName("reviewTitle") val reviewTitle: String?,
    @SerializedName("reviewMessage") val reviewMessage: String?,
    @SerializedName("reviewRating") val reviewRating: Float?,
    @SerializedName("reviewVerifiedType") val reviewVerifiedType: Int?
)
