package co.belvirex.app.utils.dataSources.shopify.shop

import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForShop

import com.shopify.buy3.Storefront

object ShopDataSource : ShopDataSourceInterface {

    /**
     * The shop's name, payment settings (currencies), primary domain and shipping countries.
     */
    override fun fetchShop(success: (Storefront.Shop) -> Unit, failure: (Throwable) -> Unit) {
        val query = Storefront.query { root -> root.shop { it.fragmentForShop() } }
        ShopifyHelper.graphClient.queryGraph(query).enqueue { result ->
            ShopifyHelper.handleResult(result, { success(it.shop) }, failure)
        }
    }
}
