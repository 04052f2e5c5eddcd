package co.belvirex.app.utils.dataSources.recharge

import co.belvirex.app.R
import co.belvirex.app.models.recharge.Charge
import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.models.recharge.Subscription
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import okhttp3.OkHttpClient

/**
 * Recharge's REST API at the recharge_api_url setting, called with the access token that the
 * app's "recharge" integration holds as its key.
 */
object RechargeDataSource : RechargeDataSourceInterface {

    private const val TOKEN_HEADER = "X-Recharge-Access-Token"
    private const val CANCELLATION_REASON = "Deactivated in the app"

    private val service: RechargeService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = IntegrationsValues.getIntegration(IntegrationsValues.RECHARGE)?.key.orEmpty()
            chain.proceed(chain.request().newBuilder().header(TOKEN_HEADER, token).build())
        }.build()
        RetrofitHelper.createClient(baseEndpoint = ResourceRepository.getString(R.string.recharge_api_url))
            .newBuilder().client(client).build()
            .create(RechargeService::class.java)
    }

    override suspend fun getSubscriptions(shopifyCustomerId: String): List<Subscription> {
        val customer = service.getCustomers(shopifyCustomerId).customers?.firstOrNull() ?: return emptyList()
        return withProducts(service.getSubscriptions(customer.id).subscriptions.orEmpty())
    }

    override suspend fun getSubscription(id: Long): Subscription =
        withProducts(listOfNotNull(service.getSubscription(id).subscription)).single()

    override suspend fun getCharges(subscription: Subscription): List<Charge> =
        service.getCharges(subscription.id).charges.orEmpty()

    override suspend fun updateSubscription(subscription: Subscription, quantity: Int, orderIntervalFrequency: Int) =
        service.updateSubscription(
            subscription.id,
            mapOf(
                "quantity" to quantity,
                "order_interval_frequency" to orderIntervalFrequency,
                "charge_interval_frequency" to orderIntervalFrequency
            )
        ).subscription!!.copy(product = subscription.product)

    override suspend fun skipCharge(charge: Charge, subscription: Subscription) {
        service.chargeAction(charge.id, "skip", mapOf("subscription_id" to subscription.id))
    }

    override suspend fun unskipCharge(charge: Charge, subscription: Subscription) {
        service.chargeAction(charge.id, "unskip", mapOf("subscription_id" to subscription.id))
    }

    override suspend fun cancelSubscription(subscription: Subscription) =
        subscriptionAction(subscription, "cancel", mapOf("cancellation_reason" to CANCELLATION_REASON))

    override suspend fun activateSubscription(subscription: Subscription) =
        subscriptionAction(subscription, "activate", emptyMap())

    override suspend fun changeAddress(subscription: Subscription, addressId: Long) =
        subscriptionAction(subscription, "change_address", mapOf("address_id" to addressId))

    override suspend fun getAddress(id: Long): RechargeAddress = service.getAddress(id).address!!

    override suspend fun getAddresses(customerId: Long): List<RechargeAddress> =
        service.getAddresses(customerId).addresses.orEmpty()

    override suspend fun saveAddress(customerId: Long, address: RechargeAddress): RechargeAddress {
        val response = address.id?.let { service.updateAddress(it, address) } ?: service.createAddress(customerId, address)
        return response.address!!
    }

    private suspend fun subscriptionAction(subscription: Subscription, action: String, body: Map<String, Any>) =
        service.subscriptionAction(subscription.id, action, body).subscription!!.copy(product = subscription.product)

    /**
     * Adds each subscription's product, fetched in one call.
     */
    private suspend fun withProducts(subscriptions: List<Subscription>): List<Subscription> {
        if (subscriptions.isEmpty()) return subscriptions
        val ids = subscriptions.mapNotNull { it.shopifyProductId }.distinct().joinToString(",")
        val products = service.getProducts(ids).products.orEmpty().associateBy { it.shopifyProductId }
        return subscriptions.map { it.copy(product = products[it.shopifyProductId]) }
    }
}
