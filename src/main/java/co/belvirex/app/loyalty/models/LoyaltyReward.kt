package co.belvirex.app.loyalty.models

/**
 * A reward of the program: to buy, with its id and price in points; bought and not used yet, with its
 * discount code.
 */
data class LoyaltyReward(
    val name: String,
    val description: String? = null,
    val id: String? = null,
    val points: Int = 0,
    val code: String? = null
)
