package co.belvirex.app.utils.dataSources.shopify.variants

import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.fragmentForProduct
import co.belvirex.app.utils.extensions.fragmentForStandardProductVariant

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * Variants by id, each with its whole product (the product page and the cart are built from it).
 * Ids may be global or numeric.
 */
object ShopifyVariantsDataSource : VariantsDataSourceInterface {

    private const val VARIANT_GLOBAL_ID_PREFIX = "gid://shopify/ProductVariant/"

    /**
     * The variants found, in the order of the ids; an id matching no variant is left out.
     */
    override fun findVariantsById(ids: List<String>, success: (List<Storefront.ProductVariant>) -> Unit, failure: (Throwable) -> Unit) {
        val query = Storefront.query { root ->
            root.nodes(ids.map { variantId(it) }) { node ->
                node.onProductVariant { variant ->
                    variant.fragmentForStandardProductVariant()
                        .product { it.fragmentForProduct() }
                }
            }
        }
        ShopifyHelper.graphClient.queryGraph(query).enqueue { result ->
            ShopifyHelper.handleResult(result, { success(it.nodes.filterIsInstance<Storefront.ProductVariant>()) }, failure)
        }
    }

    private fun variantId(id: String): ID {
        return ID(if (id.all { it.isDigit() }) VARIANT_GLOBAL_ID_PREFIX + id else id)
    }
}
