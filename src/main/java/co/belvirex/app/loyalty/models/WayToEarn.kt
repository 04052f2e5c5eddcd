package co.belvirex.app.loyalty.models

import com.google.gson.annotations.SerializedName

/**
 * Read as Smile (an earning rule's name) and Swell (a campaign's title) name the fields.
 */
data class WayToEarn(
    @SerializedName(value = "title", alternate = ["name"]) val title: String,
    @SerializedName(value = "description", alternate = ["reward_text"]) val description: String?
)
