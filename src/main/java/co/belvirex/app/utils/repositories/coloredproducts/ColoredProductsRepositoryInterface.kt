package co.belvirex.app.utils.repositories.coloredproducts

import com.shopify.buy3.Storefront.Product

interface ColoredProductsRepositoryInterface {
    fun isEnabled(): Boolean

    /**
     * The other colors of a product, found by the style code of its first variant's SKU.
     */
    fun fetchColoredProducts(
        product: Product,
        styleCode: String,
        onSuccess: (List<Product>) -> Unit,
        onFailure: (Throwable) -> Unit
    )
}
