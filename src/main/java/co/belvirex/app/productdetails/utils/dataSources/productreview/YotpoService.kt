/*
 * Declares the two Yotpo endpoints for Retrofit and the Gson shapes of both the nested review page
 * and the review that is posted as a JSON body.
 */
package co.belvirex.app.productdetails.utils.dataSources.productreview

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Yotpo's widget API: a product's reviews a page at a time, and a new review.
 */
interface YotpoService {
    /**
     * The app key and the product id are placed in the path rather than the query, and page and
     * per_page choose the slice.
     */
    @GET("v1/widget/{appKey}/products/{productId}/reviews.json")
    fun fetchReviews(
        @Path("appKey") appKey: String,
        @Path("productId") productId: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): Call<YotpoReviewsResponse>

    /**
     * The whole review, app key included, goes in a single body built from YotpoReviewRequest.
     */
    @POST("v1/widget/reviews")
    fun postReview(@Body review: YotpoReviewRequest): Call<JsonObject>
}

/**
 * Everything useful sits under response. The data source reports null when it is absent.
 */
class YotpoReviewsResponse(@SerializedName("response") val response: YotpoReviewsPage?)

class YotpoReviewsPage(
    @SerializedName("bottomline") val bottomline: YotpoBottomline?,
    @SerializedName("reviews") val reviews: List<YotpoReview>?
)

/**
 * Supplies the total count and the average score that become the ProductReview totals, each
 * defaulting to 0 when missing.
 */
class YotpoBottomline(
    @SerializedName("total_review") val totalReview: Int?,
    @SerializedName("average_score") val averageScore: Float?
)

class YotpoReview(
    @SerializedName("title") val title: String?,
    @SerializedName("content") val content: String?,
    @SerializedName("score") val score: Float?,
    @SerializedName("verified_buyer") val verifiedBuyer: Boolean?,
    @SerializedName("user") val user: YotpoUser?
)

class YotpoUser(@SerializedName("display_name") val displayName: String?)

/**
 * The data source fills the non-null fields from the key, the product and the review. domain,
 * product_title and email may be null.
 */
class YotpoReviewRequest(
    @SerializedName("appkey") val appKey: String,
    @SerializedName("domain") val domain: String?,
    @SerializedName("sku") val sku: String,
    @SerializedName("product_title") val productTitle: String?,
    @SerializedName("product_url") val productUrl: String,
    @SerializedName("display_name") val displayName: String,
    @SerializedName("email") val email: String?,
    @SerializedName("review_content") val reviewContent: String,
    @SerializedName("review_title") val reviewTitle: String,
    @SerializedName("review_score") val reviewScore: Int
)
