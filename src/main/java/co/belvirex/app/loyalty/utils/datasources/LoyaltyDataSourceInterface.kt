package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.loyalty.models.LoyaltyAccount
import co.belvirex.app.loyalty.models.LoyaltyReward
import co.belvirex.app.loyalty.models.WayToEarn
import co.belvirex.app.loyalty.utils.enums.LoyaltyVendor

/**
 * A loyalty program's API, for the customer with that email. Failed calls throw.
 */
interface LoyaltyDataSourceInterface {
    val vendor: LoyaltyVendor

    /**
     * Whether the app's integrations switch this vendor on.
     */
    fun isEnabled(): Boolean

    /**
     * Null while the vendor is still setting up the account of a new customer.
     */
    suspend fun fetchAccount(email: String): LoyaltyAccount?

    suspend fun fetchWaysToEarn(): List<WayToEarn>

    suspend fun fetchRewards(): List<LoyaltyReward>

    /**
     * The rewards the customer has bought and not used yet, each with its code.
     */
    suspend fun fetchUnclaimedRewards(email: String): List<LoyaltyReward>

    /**
     * Spends the reward's points; answers the reward issued, with its code.
     */
    suspend fun buyReward(email: String, reward: LoyaltyReward): LoyaltyReward
}
