package co.belvirex.app.utils.dataSources.recharge

import co.belvirex.app.models.recharge.Charge
import co.belvirex.app.models.recharge.RechargeAddress
import co.belvirex.app.models.recharge.Subscription

/**
 * The subscriptions of a customer at Recharge and the changes they can make to them. Each call
 * throws when Recharge refuses it or cannot be reached.
 */
interface RechargeDataSourceInterface {
    /**
     * The subscriptions of the Shopify customer with that raw id, each with its product; none when
     * Recharge does not know the customer.
     */
    suspend fun getSubscriptions(shopifyCustomerId: String): List<Subscription>

    suspend fun getSubscription(id: Long): Subscription

    /**
     * The queued and skipped charges holding the subscription.
     */
    suspend fun getCharges(subscription: Subscription): List<Charge>

    suspend fun updateSubscription(subscription: Subscription, quantity: Int, orderIntervalFrequency: Int): Subscription

    suspend fun skipCharge(charge: Charge, subscription: Subscription)

    suspend fun unskipCharge(charge: Charge, subscription: Subscription)

    suspend fun cancelSubscription(subscription: Subscription): Subscription

    suspend fun activateSubscription(subscription: Subscription): Subscription

    suspend fun changeAddress(subscription: Subscription, addressId: Long): Subscription

    suspend fun getAddress(id: Long): RechargeAddress

    suspend fun getAddresses(customerId: Long): List<RechargeAddress>

    /**
     * Updates the address, or adds it to the customer's when it has no id yet.
     */
    suspend fun saveAddress(customerId: Long, address: RechargeAddress): RechargeAddress
}
