/*
 * Talks to Recharge about a customer's subscriptions, charges and addresses through a Retrofit
 * service that is built on first use. Reads of subscriptions make a second request for their
 * products and attach each one. Replies to subscription changes are given the product of the
 * subscription passed in, so callers keep it. A reply that lacks the expected field makes the !!
 * throw a NullPointerException.
 */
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
 * Recharge's REST API at the recharge_api_url setting, with the access token that the app's
 * "recharge" integration holds as its key.
 */
object RechargeDataSource : RechargeDataSourceInterface {

    /**
     * Built once, on the first call. The interceptor reads the token on every request, so a key
     * that changes later is used without rebuilding, and a missing integration sends an empty
     * token.
     */
    private val service: RechargeService by lazy {
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = IntegrationsValues.getIntegration(IntegrationsValues.RECHARGE)?.key.orEmpty()
            chain.proceed(chain.request().newBuilder().header("X-Recharge-Access-Token", token).build())
        }.build()
        // The Retrofit from createClient is rebuilt with the client above, so every request
        // carries the token header.
        RetrofitHelper.createClient(baseEndpoint = ResourceRepository.getString(R.string.recharge_api_url))
            .newBuilder().client(client).build()
            .create(RechargeService::class.java)
    }

    override suspend fun getSubscriptions(shopifyCustomerId: String) =
        withProducts(service.getSubscriptions(shopifyCustomerId).subscriptions.orEmpty())

    /**
     * withProducts returns one subscription per input, so single() gets exactly one.
     */
    override suspend fun getSubscription(id: Long) = withProducts(listOf(service.getSubscription(id).subscription!!)).single()

    override suspend fun getCharges(subscription: Subscription) = service.getCharges(subscription.id).charges.orEmpty()

    /**
     * The order interval frequency and the charge interval frequency are both set to the same
     * value.
     */
    override suspend fun updateSubscription(subscription: Subscription, quantity: Int, orderIntervalFrequency: Int) =
        service.updateSubscription(
            subscription.id,
            mapOf("quantity" to quantity, "order_interval_frequency" to orderIntervalFrequency, "charge_interval_frequency" to orderIntervalFrequency)
        ).subscription!!.copy(product = subscription.product)

    /**
     * The reply is not read; only a failed call has an effect, as a thrown exception.
     */
    override suspend fun chargeAction(charge: Charge, subscription: Subscription, action: String) {
        service.chargeAction(charge.id, action, mapOf("subscription_id" to subscription.id))
    }

    override suspend fun cancelSubscription(subscription: Subscription) =
        subscriptionAction(subscription, "cancel", mapOf("cancellation_reason" to "Deactivated in the app"))

    override suspend fun activateSubscription(subscription: Subscription) = subscriptionAction(subscription, "activate", emptyMap())

    override suspend fun changeAddress(subscription: Subscription, addressId: Long) =
        subscriptionAction(subscription, "change_address", mapOf("address_id" to addressId))

    override suspend fun getAddress(id: Long) = service.getAddress(id).address!!

    override suspend fun getAddresses(customerId: Long) = service.getAddresses(customerId).addresses.orEmpty()

    /**
     * An address with an id is updated in place; one without an id is created under the customer.
     */
    override suspend fun saveAddress(customerId: Long, address: RechargeAddress) =
        (address.id?.let { service.updateAddress(it, address) } ?: service.createAddress(customerId, address)).address!!

    private suspend fun subscriptionAction(subscription: Subscription, action: String, body: Map<String, Any>) =
        service.subscriptionAction(subscription.id, action, body).subscription!!.copy(product = subscription.product)

    /** Each subscription with its product, fetched in one call. */
    private suspend fun withProducts(subscriptions: List<Subscription>): List<Subscription> {
        if (subscriptions.isEmpty()) return subscriptions
        // Example: product ids 7, 7 and none give the query "7". The subscription without an id,
        // or one whose product is not returned, ends up with a null product.
        val ids = subscriptions.mapNotNull { it.shopifyProductId }.distinct().joinToString(",")
        val products = service.getProducts(ids).products.orEmpty().associateBy { it.shopifyProductId }
        return subscriptions.map { it.copy(product = products[it.shopifyProductId]) }
    }
}
