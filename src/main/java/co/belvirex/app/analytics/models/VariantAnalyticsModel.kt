/*
 * A variant's id, optional name and price; priceDouble converts the price.
 */
package co.belvirex.app.analytics.models

import java.math.BigDecimal

data class VariantAnalyticsModel(
    val rawId: String,
    val name: String?,
    val price: BigDecimal
) {
    val priceDouble: Double
        get() = price.toDouble()
}
