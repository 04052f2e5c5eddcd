package co.belvirex.app.utils.repositories.recharge

import co.belvirex.app.models.recharge.RechargeProduct
import com.shopify.buy3.Storefront

interface RechargeRepositoryInterface {
    fun isEnabled(): Boolean

    /**
     * Loads the subscription products of the store.
     */
    fun init()

    /**
     * The subscription terms of the product, or null when it cannot be bought as a subscription.
     */
    fun checkRechargeable(product: Storefront.Product): RechargeProduct?
}
