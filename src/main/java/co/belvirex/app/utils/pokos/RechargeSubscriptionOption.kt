package co.belvirex.app.utils.pokos

import co.belvirex.app.utils.enums.OrderIntervalUnit
import co.belvirex.app.utils.enums.PurchaseType
import java.io.Serializable

/**
 * One way to buy a subscription product: once, or delivered every orderInterval
 * orderIntervalUnit at discountAmount percent off. Prices are already written in the selected
 * currency.
 */
data class RechargeSubscriptionOption(
    val purchaseType: PurchaseType,
    val price: String?,
    val discountedPrice: String? = null,
    val discountAmount: Double? = null,
    val orderInterval: Int? = null,
    val orderIntervalUnit: OrderIntervalUnit? = null
) : Serializable
