/*
 * Adapts Swell's loyalty API to the app's loyalty data-source contract. Every request goes through
 * one Retrofit client and carries the merchant GUID, which is read from the integration settings
 * on each call. The customer record backs both the account and the unclaimed rewards. A 404 for
 * that record becomes null, so a shopper Swell doesn't know gets no account and an empty list
 * instead of an error. Campaigns, redemption options and redemptions pass through unchanged as app
 * models.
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
import retrofit2.HttpException
import java.net.HttpURLConnection

/**
 * Swell, on when the app settings enable the "swell" integration; its key is the merchant's GUID.
 * The API address is the swell_api_url setting.
 */
object SwellDataSource : LoyaltyDataSourceInterface {

    /**
     * Built on first access, so no client exists until a fetch or redemption runs.
     */
    private val service: SwellService by lazy {
        RetrofitHelper.createClient(baseEndpoint = ResourceRepository.getString(R.string.swell_api_url))
            .create(SwellService::class.java)
    }

    /**
     * A getter, so every request reads the key as the settings hold it at that moment.
     */
    private val guid
        get() = IntegrationsValues.getIntegration(IntegrationsValues.SWELL)?.key.orEmpty()

    override val vendor = LoyaltyVendor.SWELL

    override fun isEnabled(): Boolean = IntegrationsValues.getIntegration(IntegrationsValues.SWELL)?.enabled == true

    /**
     * nextTierPoints turns the remaining gap into a total to reach, e.g. 150 needed plus 350
     * earned gives 500; no requirement gives null, and missing earned points count as 0.
     */
    override suspend fun fetchAccount(email: String): LoyaltyAccount? = fetchCustomer(email)?.let {
        LoyaltyAccount(
            points = it.pointsBalance ?: 0,
            tierName = it.vipTierName,
            referralUrl = it.referralLink,
            tierLevel = it.vipTierRank,
            pointsEarned = it.pointsEarned,
            nextTierPoints = it.upgradeRequirements?.pointsNeeded?.let { needed -> needed + (it.pointsEarned ?: 0) }
        )
    }

    override suspend fun fetchWaysToEarn(): List<WayToEarn> = service.fetchCampaigns(guid)

    override suspend fun fetchRewards(): List<LoyaltyReward> = service.fetchRedemptionOptions(guid)

    /**
     * An unknown customer, or one without history, gives an empty list.
     */
    override suspend fun fetchUnclaimedRewards(email: String): List<LoyaltyReward> = fetchCustomer(email)?.historyItems.orEmpty()

    override suspend fun buyReward(email: String, reward: LoyaltyReward): LoyaltyReward =
        service.createRedemption(guid, SwellRedemptionRequest(email, reward.id.orEmpty()))

    /**
     * Null for a customer Swell does not know yet.
     */
    private suspend fun fetchCustomer(email: String): SwellCustomer? = try {
        service.fetchCustomer(guid, email)
    } catch (e: HttpException) {
        // Only 404 becomes null; every other HTTP status and any non-HTTP failure reaches the
        // caller.
        if (e.code() == HttpURLConnection.HTTP_NOT_FOUND) null else throw e
    }
}
