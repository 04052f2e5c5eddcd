/*
 * Fetches products related to a given product in two steps: recommended IDs from the Nosto data
 * source, then the matching products from the Shopify products data source. Both data sources
 * report through callbacks, and each call is wrapped in SuspendAsyncHelper.runAsSuspendAsync so
 * the suspend function waits for it. The ID list from the first step feeds the second. A Throwable
 * caught in either step ends up as an empty list instead of reaching the caller.
 */
package co.belvirex.app.productdetails.utils.repositories.relatedproducts

import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.productdetails.utils.dataSources.nosto.NostoDataSource
import co.belvirex.app.productdetails.utils.dataSources.nosto.NostoDataSourceInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SuspendAsyncHelper
import com.shopify.buy3.Storefront

/**
 * Defaults point at shared object instances; passing other implementations of the interfaces swaps
 * the data sources, ID helper or logger.
 */
class RelatedProductsRepository(
    private val relatedProductsDataSource: NostoDataSourceInterface = NostoDataSource,
    private val productsDataSource: ProductsDataSourceInterface = ShopifyProductsDataSource,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val logger: LogInterface = Logger
) : RelatedProductsRepositoryInterface {

    override suspend fun getRelatedProducts(
        product: Storefront.Product,
        relationship: NostoRelationship
    ): List<Storefront.Product> {
        // Fetch the recommended products from the Nosto API. Nosto receives raw product IDs.
        val productIds = try {
            SuspendAsyncHelper.runAsSuspendAsync<List<String>, Throwable> { success, fail ->
                relatedProductsDataSource.fetchRelatedProducts(
                    productId = rawIdHelper.rawId(product),
                    relationship = relationship,
                    onSuccess = success,
                    onError = fail
                )
            }
        } catch (throwable: Throwable) {
            logger.logError(
                tag = "RelatedProductsRepository",
                message = "Failed to fetch related products",
                throwable = throwable
            )
            // A failed lookup does not return early: the Shopify step still runs, with an empty ID
            // list.
            emptyList()
        }

        // Pull the products for the returned IDs from the Shopify API
        return try {
            SuspendAsyncHelper.runAsSuspendAsync<List<Storefront.Product>, Throwable> { success, fail ->
                productsDataSource.findProductsById(
                    ids = productIds,
                    success = success,
                    error = fail
                )
            }
        } catch (throwable: Throwable) {
            // Unlike the ID step, failures here are not logged.
            emptyList()
        }
    }
}
