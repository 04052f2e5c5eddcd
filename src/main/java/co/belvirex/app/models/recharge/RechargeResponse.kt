package co.belvirex.app.models.recharge

import com.google.gson.annotations.SerializedName

/**
 * A Recharge answer: what it returns sits under the name of its kind.
 */
data class RechargeResponse(
    @SerializedName("subscriptions") val subscriptions: List<Subscription>? = null,
    @SerializedName("subscription") val subscription: Subscription? = null,
    @SerializedName("products") val products: List<SubscriptionProduct>? = null,
    @SerializedName("charges") val charges: List<Charge>? = null,
    @SerializedName("addresses") val addresses: List<RechargeAddress>? = null,
    @SerializedName("address") val address: RechargeAddress? = null
)
