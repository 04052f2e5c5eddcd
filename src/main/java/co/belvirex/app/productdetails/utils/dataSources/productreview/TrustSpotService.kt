/*
 * Declares the two TrustSpot endpoints for Retrofit and the Gson shapes of a review page. All
 * fields are nullable, so absent keys read as null.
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
 * TrustSpot's public product review API: a product's reviews (by SKU) a page at a time, and a
 * new review (a form).
 */
interface TrustSpotService {
    /**
     * The merchant key and the sku, which the data source fills with a raw Shopify id, travel in
     * the query string.
     */
    @GET("api/pub/product_reviews")
    fun fetchReviews(
        @Query("key") key: String,
        @Query("sku") sku: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): Call<TrustSpotReviewsResponse>

    /**
     * Unlike the fetch, this call sends the key in the form body together with the review fields.
     * productName and email may be null.
     */
    @FormUrlEncoded
    @POST("api/pub/product_review")
    fun postReview(
        @Field("key") key: String,
        @Field("sku") sku: String,
        @Field("product_name") productName: String?,
        @Field("product_url") productUrl: String,
        @Field("name") name: String,
        @Field("email") email: String?,
        @Field("title") title: String,
        @Field("comment") comment: String,
        @Field("rating") rating: Int
    ): Call<JsonObject>
}

class TrustSpotReviewsResponse(
    @SerializedName("reviews") val reviews: List<TrustSpotReview>?,
    @SerializedName("total") val total: Int?,
    @SerializedName("average_rating") val averageRating: Float?
)

/**
 * verified is a plain boolean here, whereas Stamped sends a numeric type.
 */
class TrustSpotReview(
    @SerializedName("name") val name: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("comment") val comment: String?,
    @SerializedName("rating") val rating: Float?,
    @SerializedName("verified") val verified: Boolean?
)
