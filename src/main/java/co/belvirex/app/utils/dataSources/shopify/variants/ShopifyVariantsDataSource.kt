package co.belvirex.app.utils.dataSources.shopify.variants

import co.belvirex.app.utils.dataSources.shopify.dataOrError
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForProduct
import co.belvirex.app.utils.extensions.fragmentForProductVariant

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * Loads variants by id, each with its prices and its whole product, so a cart line or a product
 * page can be built from a variant alone.
 */
object ShopifyVariantsDataSource : VariantsDataSourceInterface {

    /**
     * Ids that are not variants are left out, so the list can be shorter than [ids].
     */
    override fun findVariantsById(ids: List<String>, success: (List<Storefront.ProductVariant>) -> Unit, fail: (Throwable) -> Unit) {
        val query = Storefront.query { root ->
            root.nodes(ids.map { ID(it) }) { node ->
                node.onProductVariant { variant ->
                    variant.fragmentForProductVariant().product { it.fragmentForProduct() }
                }
            }
        }
        ShopifyHelper.graphClient.queryGraph(query).enqueue { result ->
            val (data, error) = result.dataOrError()
            if (data != null) success(data.nodes.orEmpty().filterIsInstance<Storefront.ProductVariant>()) else fail(error!!)
        }
    }
}
