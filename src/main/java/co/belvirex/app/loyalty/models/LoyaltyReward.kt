package co.belvirex.app.loyalty.models

import com.google.gson.annotations.SerializedName

/**
 * A reward of the program: to buy, with its id and price in points; bought and not used yet, with its
 * discount code. Read as Smile and Swell name the fields.
 */
data class LoyaltyReward(
    @SerializedName(value = "name", alternate = ["reward_text"]) val name: String,
    val description: String? = null,
    val id: String? = null,
    @SerializedName(value = "points", alternate = ["points_price", "cost_in_points"]) val points: Int = 0,
    @SerializedName(value = "code", alternate = ["discount_code", "redemption_code"]) val code: String? = null
)
