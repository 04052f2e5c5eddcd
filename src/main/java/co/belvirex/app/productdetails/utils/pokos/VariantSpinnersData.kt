package co.belvirex.app.productdetails.utils.pokos

import co.belvirex.app.models.productoption.LegacyProductOption

import com.shopify.buy3.Storefront

/**
 * What the option spinners of the legacy product page show: the product's options, and the other
 * colours of the product with the position of the one shown.
 */
data class VariantSpinnersData(
    val productOptions: List<LegacyProductOption>,
    val productColors: List<Storefront.Product>,
    val selectedColorIndex: Int
) {
    /**
     * Options can be picked only when each of them has a value to choose.
     */
    fun hasValidData(): Boolean = productOptions.all { it.values.isNotEmpty() }
}
