package co.belvirex.app.loyalty.models

/**
 * A customer's standing in the loyalty program: the points to spend and the tier. Where the vendor
 * tells it, tierLevel counts the tiers from 1, and nextTierPoints is what pointsEarned must reach for
 * the next tier (none at the top).
 */
data class LoyaltyAccount(
    val points: Int,
    val tierName: String?,
    val referralUrl: String?,
    val tierLevel: Int? = null,
    val pointsEarned: Int? = null,
    val nextTierPoints: Int? = null
)
