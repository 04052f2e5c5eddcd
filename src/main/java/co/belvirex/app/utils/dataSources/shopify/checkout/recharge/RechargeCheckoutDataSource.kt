/*
 * Delegates every checkout operation to CheckoutDataSource and overrides only the two that send
 * cart lines, createCheckout and updateCheckoutItems. Those two rewrite the items before
 * forwarding them.
 */
package co.belvirex.app.utils.dataSources.shopify.checkout.recharge

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.dataSources.shopify.checkout.checkout.CheckoutDataSource
import co.belvirex.app.utils.dataSources.shopify.checkout.checkout.CheckoutDataSourceInterface

/**
 * The checkout of a cart holding subscriptions: the Shopify checkout, with each subscription line
 * carrying the line properties Recharge reads to set the subscription up when the order is paid
 * (the delivery interval and its unit).
 */
object RechargeCheckoutDataSource : CheckoutDataSourceInterface by CheckoutDataSource {

    /**
     * Keys written into a subscription line's custom attributes; both values are strings, the
     * frequency as its number and the unit as its lowercased enum name.
     */
    private const val INTERVAL_FREQUENCY = "shipping_interval_frequency"
    private const val INTERVAL_UNIT = "shipping_interval_unit_type"

    override fun createCheckout(items: List<CartItem>, currency: String, email: String?, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest? =
        CheckoutDataSource.createCheckout(items.withSubscriptionProperties(), currency, email, success, failure)

    override fun updateCheckoutItems(checkoutID: String, items: List<CartItem>, success: (Checkout) -> Unit, failure: (Exception) -> Unit): CancellableRequest? =
        CheckoutDataSource.updateCheckoutItems(checkoutID, items.withSubscriptionProperties(), success, failure)

    private fun List<CartItem>.withSubscriptionProperties(): List<CartItem> = map { item ->
        val rechargeProduct = item.rechargeProduct
        // Other lines, and subscriptions without rechargeProduct, pass through as the same
        // instance.
        if (!item.isSubscription || rechargeProduct == null) return@map item
        // A copy, so the source item's map stays unchanged; null attributes start from an empty
        // map.
        val attributes = HashMap(item.customAttributes.orEmpty())
        rechargeProduct.selectedIntervalFrequency?.let { attributes[INTERVAL_FREQUENCY] = it.toString() }
        // An enum constant named WEEK would be written as "week"; a null unit leaves any existing
        // value for the key in place.
        rechargeProduct.orderIntervalUnit?.let { attributes[INTERVAL_UNIT] = it.name.lowercase() }
        item.copy(customAttributes = attributes)
    }
}
