package co.belvirex.app.models.recharge

import com.google.gson.annotations.SerializedName

/**
 * A Recharge charge due on scheduledAt, QUEUED or SKIPPED, with a line per subscription it holds.
 */
data class Charge(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("scheduled_at") val scheduledAt: String? = null,
    @SerializedName("line_items") val lineItems: List<ChargeLineItem>? = null
) {
    fun holds(subscription: Subscription) = lineItems.orEmpty().any { it.subscriptionId == subscription.id }
}

data class ChargeLineItem(@SerializedName("subscription_id") val subscriptionId: Long = 0)
