package co.belvirex.app.analytics.models

import java.math.BigDecimal

/**
 * One cart line as the analytics managers see it: the product, its unit price and the quantity.
 */
data class CartItemAnalyticsModel(
    val rawId: String,
    val handle: String?,
    val price: BigDecimal,
    val count: Int
) {
    val priceDouble: Double
        get() = price.toDouble()
}
