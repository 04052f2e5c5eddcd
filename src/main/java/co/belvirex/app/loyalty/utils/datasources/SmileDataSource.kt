/*
 * Implements LoyaltyDataSourceInterface over SmileService, sending a bearer header built from the
 * integration key on each request. Customer calls first look up the customer by email and use the
 * first match's numeric id. With no match, fetchAccount gives null, fetchUnclaimedRewards gives an
 * empty list and buyReward throws. Response lists decode straight into the shared models through
 * their SerializedName alternates.
 */
package co.belvirex.app.loyalty.utils.datasources

import co.belvirex.app.R
import co.belvirex.app.loyalty.models.LoyaltyAccount
import co.belvirex.app.loyalty.models.LoyaltyReward
import co.belvirex.app.loyalty.models.WayToEarn
import co.belvirex.app.loyalty.utils.enums.LoyaltyVendor
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

/**
 * Smile.io, on when the app settings enable the "smile" integration; its key is the program's API
 * key. The API address is the smile_api_url setting.
 */
object SmileDataSource : LoyaltyDataSourceInterface {

    /**
     * Built on first use; the API address is read only then, and kept for the life of the process.
     */
    private val service: SmileService by lazy {
        RetrofitHelper.createClient(baseEndpoint = ResourceRepository.getString(R.string.smile_api_url))
            .create(SmileService::class.java)
    }

    /**
     * A getter, so the integration key is read again for every request.
     */
    private val authorization
        get() = "Bearer ${IntegrationsValues.getIntegration(IntegrationsValues.SMILE)?.key}"

    override val vendor = LoyaltyVendor.SMILE

    override fun isEnabled(): Boolean = IntegrationsValues.getIntegration(IntegrationsValues.SMILE)?.enabled == true

    /**
     * A customer Smile has not synced from the shop yet has no account.
     */
    override suspend fun fetchAccount(email: String): LoyaltyAccount? =
        fetchCustomer(email)?.let {
            // A missing balance counts as 0.
            LoyaltyAccount(points = it.pointsBalance ?: 0, tierName = it.vipTier?.name, referralUrl = it.referralUrl)
        }

    override suspend fun fetchWaysToEarn(): List<WayToEarn> = service.fetchEarningRules(authorization).earningRules.orEmpty()

    override suspend fun fetchRewards(): List<LoyaltyReward> = service.fetchPointsProducts(authorization).pointsProducts.orEmpty()

    /**
     * Two requests: the customer lookup, then that customer's fulfillments with usage status
     * "unused". A null list from either step gives an empty list.
     */
    override suspend fun fetchUnclaimedRewards(email: String): List<LoyaltyReward> = fetchCustomer(email)?.let {
        service.fetchRewardFulfillments(authorization, it.id, "unused").rewardFulfillments
    }.orEmpty()

    override suspend fun buyReward(email: String, reward: LoyaltyReward): LoyaltyReward {
        val customer = fetchCustomer(email) ?: throw IllegalStateException("No Smile customer for $email")
        // The fulfillment issued for the purchase is returned; its code is read by LoyaltyReward's
        // code field.
        return service.purchasePointsProduct(authorization, reward.id.orEmpty(), SmilePurchaseRequest(customer.id))
            .pointsPurchase?.rewardFulfillment ?: throw IllegalStateException("No reward issued")
    }

    /**
     * The email query filters the customers, and the first match is used.
     */
    private suspend fun fetchCustomer(email: String) = service.fetchCustomers(authorization, email).customers?.firstOrNull()
}
