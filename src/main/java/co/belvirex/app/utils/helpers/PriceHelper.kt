package co.belvirex.app.utils.helpers

import co.belvirex.app.R
import co.belvirex.app.utils.extensions.shopify.compareAtPrice
import co.belvirex.app.utils.extensions.shopify.currencyCompareAtPrice
import co.belvirex.app.utils.extensions.shopify.currencyPrice
import co.belvirex.app.utils.extensions.shopify.price
import co.belvirex.app.utils.pokos.ItemPrice
import com.shopify.buy3.Storefront
import java.math.BigDecimal

object PriceHelper {

    /**
     * The price of the selected variant, or of the product (its cheapest variant) when none is
     * selected, in the selected currency. Without a compare-at price the original price is the
     * current one; a discounted price takes the sale colour.
     */
    fun getItemPrice(variant: Storefront.ProductVariant?, product: Storefront.Product): ItemPrice {
        val currentPrice = variant?.currencyPrice ?: product.price ?: BigDecimal.ZERO
        val compareAtPrice = if (variant != null) variant.currencyCompareAtPrice else product.compareAtPrice
        val originalPrice = compareAtPrice?.takeIf { it > currentPrice } ?: currentPrice
        val priceColor = if (originalPrice > currentPrice) R.color.price_red else R.color.price_default
        return ItemPrice(originalPrice, currentPrice, priceColor)
    }
}
