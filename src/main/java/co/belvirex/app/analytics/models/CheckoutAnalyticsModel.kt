package co.belvirex.app.analytics.models

import java.math.BigDecimal

/**
 * paymentDue is what the buyer still owes on the checkout.
 */
data class CheckoutAnalyticsModel(
    val rawId: String,
    val paymentDue: BigDecimal
) {
    val paymentDueDouble: Double
        get() = paymentDue.toDouble()
}
