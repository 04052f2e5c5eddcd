package co.belvirex.app.models.recharge

import co.belvirex.app.utils.enums.OrderIntervalUnit
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * A Recharge subscription: quantity of a variant delivered every orderIntervalFrequency
 * orderIntervalUnit to an address of its customer. A CANCELLED one shows as paused. product is
 * added by the data source.
 */
data class Subscription(
    @SerializedName("id") val id: Long = 0,
    @SerializedName("customer_id") val customerId: Long = 0,
    @SerializedName("address_id") val addressId: Long = 0,
    @SerializedName("status") val status: String? = null,
    @SerializedName("shopify_product_id") val shopifyProductId: String? = null,
    @SerializedName("product_title") val productTitle: String? = null,
    @SerializedName("variant_title") val variantTitle: String? = null,
    @SerializedName("price") val price: BigDecimal? = null,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("order_interval_unit") val orderIntervalUnit: String? = null,
    @SerializedName("order_interval_frequency") val orderIntervalFrequency: Int = 1,
    @SerializedName("next_charge_scheduled_at") val nextChargeScheduledAt: String? = null,
    val product: SubscriptionProduct? = null
) : Serializable {

    val isActive: Boolean
        get() = status == "ACTIVE"

    val intervalUnit: OrderIntervalUnit?
        get() = OrderIntervalUnit.values().firstOrNull { it.name.equals(orderIntervalUnit, ignoreCase = true) }
}

/**
 * The Recharge product of a subscription: its images by size, the frequencies it offers.
 */
data class SubscriptionProduct(
    @SerializedName("shopify_product_id") val shopifyProductId: String? = null,
    @SerializedName("images") val images: Map<String, String>? = null,
    @SerializedName("order_interval_frequency_options") val orderIntervalFrequencyOptions: List<Int>? = null
) : Serializable
