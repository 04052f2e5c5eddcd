package co.belvirex.app.utils.dataSources.shopify.products

import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForProduct

import com.shopify.buy3.QueryGraphCall
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * Products with the app's product fragment. Ids may be global (as the API gives them) or the
 * numeric ids of other services (reviews, search, recommendations).
 */
object ShopifyProductsDataSource : ProductsDataSourceInterface {

    private const val PRODUCT_GLOBAL_ID_PREFIX = "gid://shopify/Product/"

    /**
     * Fails when no product has the id.
     */
    override fun findProductById(id: String, success: (Storefront.Product) -> Unit, failure: (Throwable) -> Unit): QueryGraphCall {
        val query = Storefront.query { root ->
            root.node(productId(id)) { node -> node.onProduct { it.fragmentForProduct() } }
        }
        val call = ShopifyHelper.graphClient.queryGraph(query)
        call.enqueue { result ->
            ShopifyHelper.handleResult(result, {
                val product = it.node as? Storefront.Product
                if (product != null) success(product) else failure(Exception("Product $id not found"))
            }, failure)
        }
        return call
    }

    /**
     * Fails when no product has the handle.
     */
    override fun findProductByHandle(handle: String, success: (Storefront.Product) -> Unit, failure: (Throwable) -> Unit): QueryGraphCall {
        val query = Storefront.query { root -> root.productByHandle(handle) { it.fragmentForProduct() } }
        val call = ShopifyHelper.graphClient.queryGraph(query)
        call.enqueue { result ->
            ShopifyHelper.handleResult(result, {
                val product = it.productByHandle
                if (product != null) success(product) else failure(Exception("Product $handle not found"))
            }, failure)
        }
        return call
    }

    /**
     * The products found, in the order of the ids; an id matching no product is left out.
     */
    override fun findProductsById(productIds: List<String>, success: (List<Storefront.Product>) -> Unit, error: (Throwable) -> Unit): QueryGraphCall {
        val query = Storefront.query { root ->
            root.nodes(productIds.map { productId(it) }) { node -> node.onProduct { it.fragmentForProduct() } }
        }
        val call = ShopifyHelper.graphClient.queryGraph(query)
        call.enqueue { result ->
            ShopifyHelper.handleResult(result, { success(it.nodes.filterIsInstance<Storefront.Product>()) }, error)
        }
        return call
    }

    private fun productId(id: String): ID {
        return ID(if (id.all { it.isDigit() }) PRODUCT_GLOBAL_ID_PREFIX + id else id)
    }
}
