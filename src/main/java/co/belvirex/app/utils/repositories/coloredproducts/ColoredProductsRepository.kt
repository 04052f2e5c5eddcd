/*
 * Finds the other colors of a style in two requests: a POST to the colored-products service with
 * the style code, then a Shopify product lookup by the ids the service names. fetchColoredProducts
 * does not consult isEnabled, so the two are checked separately.
 */
package co.belvirex.app.utils.repositories.coloredproducts

import co.belvirex.app.R
import co.belvirex.app.models.isawitfirstcoloredproducts.ColoredProductsRequest
import co.belvirex.app.models.isawitfirstcoloredproducts.ColoredProductsResponse
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.extensions.asFullProductId
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.enums.IntegrationsValues

import com.shopify.buy3.Storefront.Product

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The color family of a style from the colored-products service at the colored_products_url
 * setting, switched on by the "colored_products" integration of the app settings. The service
 * names the products by id; they are then read from Shopify.
 */
object ColoredProductsRepository : ColoredProductsRepositoryInterface {

    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository
    private val productsDataSource: ProductsDataSourceInterface = ShopifyProductsDataSource

    /**
     * Built on first access, so the base URL string is read from resources at that moment and the
     * client is then kept for the life of the process.
     */
    private val service: ColoredProductsService by lazy {
        RetrofitHelper.createClient(baseEndpoint = resourceRepository.getString(R.string.colored_products_url))
            .create(ColoredProductsService::class.java)
    }

    /**
     * False when the integration is missing; only an enabled value equal to true switches it on.
     */
    override fun isEnabled(): Boolean =
        IntegrationsValues.getIntegration(IntegrationsValues.COLORED_PRODUCTS)?.enabled == true

    override fun fetchColoredProducts(
        product: Product,
        styleCode: String,
        onSuccess: (List<Product>) -> Unit,
        onFailure: (Throwable) -> Unit
    ) {
        // The style code goes out as a one-element list. Entries without a product id are dropped
        // and the rest become full ids and are deduplicated, so two entries naming the same
        // product give one id.
        service.fetchColoredProducts(ColoredProductsRequest(jlNumbers = listOf(styleCode)))
            .runService(success = { response ->
                val ids = response.products.mapNotNull { it.productId?.asFullProductId }.distinct()
                if (ids.isEmpty()) {
                    // With no usable id the Shopify lookup is skipped and the caller gets an empty
                    // list, not an error.
                    onSuccess(emptyList())
                } else {
                    // Both callbacks pass straight through, so the list's order and content are
                    // whatever the products data source returns.
                    productsDataSource.findProductsById(ids, onSuccess, onFailure)
                }
            }, error = onFailure)
    }
}

/**
 * The colored-products service, at the base address of the client.
 */
internal interface ColoredProductsService {
    /**
     * The path "." posts to the base URL itself, so the whole endpoint comes from the
     * colored_products_url string.
     */
    @POST(".")
    fun fetchColoredProducts(@Body request: ColoredProductsRequest): Call<ColoredProductsResponse>
}
