/*
 * Retrofit interface whose suspend functions take the Authorization header as an argument; the
 * base address is supplied by SmileDataSource. Gson decodes the wrapper classes below by their
 * SerializedName keys, and the inner lists go straight into LoyaltyReward and WayToEarn.
 */
package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.loyalty.models.LoyaltyReward
import co.belvirex.app.loyalty.models.WayToEarn
import com.google.gson.annotations.SerializedName

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Smile.io's REST API (v1), authorized with "Bearer" and the program's API key.
 */
interface SmileService {
    /**
     * The response is a list that may be empty or null.
     */
    @GET("customers")
    suspend fun fetchCustomers(@Header("Authorization") authorization: String, @Query("email") email: String): SmileCustomers

    @GET("earning_rules")
    suspend fun fetchEarningRules(@Header("Authorization") authorization: String): SmileEarningRules

    @GET("points_products")
    suspend fun fetchPointsProducts(@Header("Authorization") authorization: String): SmilePointsProducts

    /**
     * usage_status filters fulfillments by status; SmileDataSource passes "unused".
     */
    @GET("reward_fulfillments")
    suspend fun fetchRewardFulfillments(
        @Header("Authorization") authorization: String,
        @Query("customer_id") customerId: Long,
        @Query("usage_status") usageStatus: String
    ): SmileRewardFulfillments

    /**
     * The body is sent as JSON with the single field customer_id.
     */
    @POST("points_products/{id}/purchase")
    suspend fun purchasePointsProduct(
        @Header("Authorization") authorization: String,
        @Path("id") id: String,
        @Body purchase: SmilePurchaseRequest
    ): SmilePurchaseResponse
}

/**
 * Callers treat a null list as no customers.
 */
class SmileCustomers(val customers: List<SmileCustomer>?)

/**
 * id has no annotation, so it is read from the JSON field "id".
 */
class SmileCustomer(
    val id: Long,
    @SerializedName("points_balance") val pointsBalance: Int?,
    @SerializedName("referral_url") val referralUrl: String?,
    @SerializedName("vip_tier") val vipTier: SmileVipTier?
)

class SmileVipTier(val name: String?)

class SmileEarningRules(@SerializedName("earning_rules") val earningRules: List<WayToEarn>?)

class SmilePointsProducts(@SerializedName("points_products") val pointsProducts: List<LoyaltyReward>?)

/**
 * Each fulfillment decodes into a LoyaltyReward, its code coming from "code" or one of the
 * alternate keys.
 */
class SmileRewardFulfillments(@SerializedName("reward_fulfillments") val rewardFulfillments: List<LoyaltyReward>?)

class SmilePurchaseRequest(@SerializedName("customer_id") val customerId: Long)

class SmilePurchaseResponse(@SerializedName("points_purchase") val pointsPurchase: SmilePointsPurchase?)

/**
 * Null when Smile issues no fulfillment; buyReward then throws.
 */
class SmilePointsPurchase(@SerializedName("reward_fulfillment") val rewardFulfillment: LoyaltyReward?)
