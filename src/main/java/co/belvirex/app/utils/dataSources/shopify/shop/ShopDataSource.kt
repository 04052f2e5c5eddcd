package co.belvirex.app.utils.dataSources.shopify.shop

import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForShop

import com.shopify.buy3.Storefront

/**
 * Loads the shop: its name, payment settings (country, currency, presentment currencies), primary
 * domain and the countries it ships to.
 */
object ShopDataSource : ShopDataSourceInterface {

    override fun fetchShop(success: (Storefront.Shop) -> Unit, failure: (Throwable) -> Unit) {
        val query = Storefront.query { root -> root.shop { it.fragmentForShop() } }
        ShopifyHelper.graphClient.queryGraph(query).enqueue { result ->
            val (data, error) = result.dataOrError()
            val shop = data?.shop
            if (shop != null) success(shop) else failure(error ?: Exception("The shop could not be loaded"))
        }
    }
}
