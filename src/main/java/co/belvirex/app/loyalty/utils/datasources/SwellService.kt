/*
 * Declares the Retrofit endpoints of Swell's loyalty API and the Gson shapes of its customer and
 * redemption bodies. Each endpoint sends the merchant GUID in the x-guid header, and its path is
 * relative to the base URL the client is built with. The customer fields are nullable, so an
 * absent key reads as null rather than failing the call.
 */
package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.loyalty.models.LoyaltyReward
import co.belvirex.app.loyalty.models.WayToEarn
import com.google.gson.annotations.SerializedName

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Swell's loyalty API (v2), for the merchant named by its GUID.
 */
interface SwellService {
    /**
     * Answers 404 for a customer the program does not know yet.
     */
    @GET("customers")
    suspend fun fetchCustomer(@Header("x-guid") guid: String, @Query("customer_email") email: String): SwellCustomer

    /**
     * Campaigns deserialize straight into WayToEarn, so that model's Gson mapping decides which
     * keys are read.
     */
    @GET("campaigns")
    suspend fun fetchCampaigns(@Header("x-guid") guid: String): List<WayToEarn>

    @GET("redemption_options")
    suspend fun fetchRedemptionOptions(@Header("x-guid") guid: String): List<LoyaltyReward>

    /**
     * The response is read into LoyaltyReward, the same model as the redemption options.
     */
    @POST("redemptions")
    suspend fun createRedemption(@Header("x-guid") guid: String, @Body redemption: SwellRedemptionRequest): LoyaltyReward
}

class SwellCustomer(
    @SerializedName("points_balance") val pointsBalance: Int?,
    @SerializedName("points_earned") val pointsEarned: Int?,
    @SerializedName("vip_tier_name") val vipTierName: String?,
    @SerializedName("vip_tier_rank") val vipTierRank: Int?,
    @SerializedName("vip_tier_upgrade_requirements") val upgradeRequirements: SwellUpgradeRequirements?,
    @SerializedName("referral_link") val referralLink: String?,
    @SerializedName("history_items") val historyItems: List<LoyaltyReward>?
)

/**
 * Points still missing for the next tier; the data source adds points_earned to get the tier's
 * total.
 */
class SwellUpgradeRequirements(@SerializedName("points_needed") val pointsNeeded: Int?)

/**
 * The snake_case names from SerializedName become the JSON keys of the POST body.
 */
class SwellRedemptionRequest(
    @SerializedName("customer_email") val customerEmail: String,
    @SerializedName("redemption_option_id") val redemptionOptionId: String
)
