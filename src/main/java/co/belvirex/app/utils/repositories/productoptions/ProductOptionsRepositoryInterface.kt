package co.belvirex.app.utils.repositories.productoptions

import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.models.productoption.ProductOptionValue
import com.shopify.buy3.Storefront.Product

interface ProductOptionsRepositoryInterface {
    /**
     * With withColoredProductOptions the colored products of the store come first as a color
     * option, when the store offers them.
     */
    suspend fun getProductOptions(product: Product, withColoredProductOptions: Boolean): List<ProductOption>

    fun isProductOptionValueAvailableForPurchase(
        product: Product,
        productOptionValue: ProductOptionValue,
        productOption: ProductOption,
        productOptionsSelectionMap: Map<String, Int?>
    ): Boolean
}
