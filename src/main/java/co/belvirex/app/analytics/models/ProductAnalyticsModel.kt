package co.belvirex.app.analytics.models

import java.math.BigDecimal

/**
 * The product fields the analytics managers read, taken from a Storefront product when the event
 * is logged.
 */
data class ProductAnalyticsModel(
    val rawId: String,
    val title: String?,
    val type: String?,
    val price: BigDecimal?,
    val handle: String?
) {
    /**
     * A product without a price counts as 0.0.
     */
    val priceDouble: Double
        get() = price?.toDouble() ?: 0.0
}
