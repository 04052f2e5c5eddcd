package co.belvirex.app.utils.pokos

import co.belvirex.app.models.promobanner.PromoBannerConfig
import com.shopify.buy3.Storefront
import java.math.BigDecimal

/**
 * What the quick-open sheet needs to show a price: the product, the selected variant's prices in
 * the selected currency (null with no variant selected) and the product's promo banner.
 */
data class ProductPrice(
    val product: Storefront.Product,
    val selectedVariantPrice: BigDecimal?,
    val selectedVariantCompareAtPrice: BigDecimal?,
    val promoConfig: PromoBannerConfig?
)
