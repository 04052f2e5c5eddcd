package co.belvirex.app.utils.dataSources.recharge

import co.belvirex.app.models.recharge.Charge
import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.models.recharge.Subscription

/**
 * A customer's Recharge subscriptions and their changes; a call Recharge refuses or cannot answer
 * throws.
 */
interface RechargeDataSourceInterface {
    /** The subscriptions of the Shopify customer with that raw id, each with its product. */
    suspend fun getSubscriptions(shopifyCustomerId: String): List<Subscription>
    suspend fun getSubscription(id: Long): Subscription
    /** The queued and skipped charges holding the subscription. */
    suspend fun getCharges(subscription: Subscription): List<Charge>
    suspend fun updateSubscription(subscription: Subscription, quantity: Int, orderIntervalFrequency: Int): Subscription
    /** skip or unskip the subscription in the charge. */
    suspend fun chargeAction(charge: Charge, subscription: Subscription, action: String)
    suspend fun cancelSubscription(subscription: Subscription): Subscription
    suspend fun activateSubscription(subscription: Subscription): Subscription
    suspend fun changeAddress(subscription: Subscription, addressId: Long): Subscription
    suspend fun getAddress(id: Long): RechargeAddress
    suspend fun getAddresses(customerId: Long): List<RechargeAddress>
    /** Updates the address, or adds it to the customer's when it has no id. */
    suspend fun saveAddress(customerId: Long, address: RechargeAddress): RechargeAddress
}
