package co.belvirex.app.loyalty.utils.datasources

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

    @GET("campaigns")
    suspend fun fetchCampaigns(@Header("x-guid") guid: String): List<SwellCampaign>

    @GET("redemption_options")
    suspend fun fetchRedemptionOptions(@Header("x-guid") guid: String): List<SwellRedemptionOption>

    @POST("redemptions")
    suspend fun createRedemption(@Header("x-guid") guid: String, @Body redemption: SwellRedemptionRequest): SwellRedemption
}

class SwellCustomer(
    @SerializedName("points_balance") val pointsBalance: Int?,
    @SerializedName("points_earned") val pointsEarned: Int?,
    @SerializedName("vip_tier_name") val vipTierName: String?,
    @SerializedName("vip_tier_rank") val vipTierRank: Int?,
    @SerializedName("vip_tier_upgrade_requirements") val upgradeRequirements: SwellUpgradeRequirements?,
    @SerializedName("referral_link") val referralLink: String?,
    @SerializedName("history_items") val historyItems: List<SwellRedemption>?
)

class SwellUpgradeRequirements(@SerializedName("points_needed") val pointsNeeded: Int?)

class SwellCampaign(val title: String?, @SerializedName("reward_text") val rewardText: String?)

class SwellRedemptionOption(
    val id: String,
    val name: String?,
    val description: String?,
    @SerializedName("cost_in_points") val costInPoints: Int?
)

class SwellRedemptionRequest(
    @SerializedName("customer_email") val customerEmail: String,
    @SerializedName("redemption_option_id") val redemptionOptionId: String
)

/**
 * A redemption; among a customer's history items, each reward bought and not used yet.
 */
class SwellRedemption(
    @SerializedName("reward_text") val rewardText: String?,
    @SerializedName(value = "discount_code", alternate = ["redemption_code"]) val discountCode: String?
)
