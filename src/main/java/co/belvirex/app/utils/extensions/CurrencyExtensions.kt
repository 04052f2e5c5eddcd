package co.belvirex.app.utils.extensions

import android.widget.TextView
import co.belvirex.app.R
import co.belvirex.app.models.promobanner.PromoBannerConfig
import co.belvirex.app.utils.extensions.shopify.compareAtPrice
import co.belvirex.app.utils.extensions.shopify.price
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import com.shopify.buy3.Storefront
import java.math.BigDecimal

/**
 * The amount written in the selected currency (e.g. "$12.50" or "12,50 €"), or null for no
 * amount.
 */
fun BigDecimal?.asCurrency(): String? = this?.let { MultiCurrencyRepository.getCurrencyFormatter().format(it) }

/**
 * Shows the selected variant's price, or the product's when no variant is selected. A compare-at
 * price above it is shown struck through after it, with the price in the sale colour. A promo
 * banner with a discount shows the discounted price, with the price before it struck through: a
 * discount type naming a percentage takes that percentage off, any other takes the amount off.
 */
fun TextView.setProductPrice(
    product: Storefront.Product,
    variantPrice: BigDecimal?,
    variantCompareAtPrice: BigDecimal?,
    promoBannerConfig: PromoBannerConfig?
) {
    val regularPrice = variantPrice ?: product.price
    val promoPrice = regularPrice?.let { promoBannerConfig?.discountedPrice(it) }
    val price = promoPrice ?: regularPrice
    val compareAtPrice = if (promoPrice != null) {
        regularPrice
    } else if (variantPrice != null) {
        variantCompareAtPrice
    } else {
        product.compareAtPrice
    }
    val priceText = price.asCurrency().orEmpty()
    if (price != null && compareAtPrice != null && compareAtPrice > price) {
        setComparePrice("$priceText ", compareAtPrice.asCurrency().orEmpty(), R.color.price_red)
    } else {
        text = priceText
    }
}

private fun PromoBannerConfig.discountedPrice(price: BigDecimal): BigDecimal? {
    val amount = discount?.toString()?.toBigDecimalOrNull()?.takeIf { it > BigDecimal.ZERO } ?: return null
    val discounted = if (discountType?.contains("percent", ignoreCase = true) == true) {
        price - price * amount / BigDecimal(100)
    } else {
        price - amount
    }
    return discounted.max(BigDecimal.ZERO).setScale(price.scale().coerceAtLeast(2), java.math.RoundingMode.HALF_EVEN)
}
