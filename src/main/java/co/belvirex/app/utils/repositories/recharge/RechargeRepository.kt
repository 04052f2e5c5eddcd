/*
 * Builds an in-memory map from Shopify raw product id to subscription terms out of the configured
 * integration and answers lookups from it. Until init has run after the app configuration is
 * loaded, checkRechargeable returns null for every product.
 */
package co.belvirex.app.utils.repositories.recharge

import co.belvirex.app.models.recharge.RechargeProduct
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.enums.IntegrationsValues
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront

/**
 * Subscriptions through Recharge: the "recharge" integration of the app settings switches them on
 * and lists the subscription terms of each Shopify product (by its raw id).
 */
object RechargeRepository : RechargeRepositoryInterface {

    private const val INTEGRATION_NAME = "recharge"
    private const val PRODUCTS = "products"

    private val gson = Gson()
    /**
     * Replaced as a whole by each init call; empty until the first.
     */
    private var products: Map<String, RechargeProduct> = emptyMap()

    override fun isEnabled(): Boolean =
        IntegrationsValues.getIntegration(IntegrationsValues.RECHARGE)?.enabled == true

    /**
     * Loads the terms without checking isEnabled, so products are mapped even when the integration
     * is switched off.
     */
    override fun init() {
        val integration = BelvirexConfiguration.app?.settings?.integrations
            ?.filter { it.isJsonObject }?.map { it.asJsonObject }
            ?.firstOrNull { it.get("name")?.asString.equals(INTEGRATION_NAME, ignoreCase = true) }
        val list: List<RechargeProduct> = integration?.get(PRODUCTS)?.let {
            gson.fromJson<List<RechargeProduct>>(it, object : TypeToken<List<RechargeProduct>>() {}.type)
        }.orEmpty()
        // Entries without a product id are dropped; with two entries for the same id the later one
        // wins, as associateBy keeps the last.
        products = list.filter { it.shopifyProductId != null }.associateBy { it.shopifyProductId!! }
    }

    override fun checkRechargeable(product: Storefront.Product): RechargeProduct? =
        products[RawIdHelper.rawId(product)]
}
