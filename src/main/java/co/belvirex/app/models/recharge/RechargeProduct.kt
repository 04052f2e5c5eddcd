package co.belvirex.app.models.recharge

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.enums.OrderIntervalUnit
import co.belvirex.app.utils.enums.PurchaseType
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The subscription terms of one Shopify product: delivered every one of the interval frequencies
 * in orderIntervalUnit, at discountAmount percent off. The selected fields hold the buyer's choice
 * once the product is in the cart.
 */
data class RechargeProduct(
    @SerializedName("shopify_product_id") @Expose val shopifyProductId: String? = null,
    @SerializedName("discount_amount") @Expose val discountAmount: Double? = null,
    @SerializedName("order_interval_unit") @Expose val orderIntervalUnit: OrderIntervalUnit? = null,
    @SerializedName("order_interval_frequency_options") @Expose val orderIntervalFrequencyOptions: List<Int>? = null,
    @SerializedName("selected_purchase_type") @Expose var selectedPurchaseType: PurchaseType? = null,
    @SerializedName("selected_interval_frequency") @Expose var selectedIntervalFrequency: Int? = null
) : Serializable {

    /**
     * A one-time purchase at the full price, then one subscription option per interval frequency
     * at the discounted price of the item.
     */
    fun getSubscriptionOptions(cartItem: CartItem): List<RechargeSubscriptionOption> {
        val price = cartItem.price.asCurrency()
        val discountedPrice = cartItem.copy(rechargeProduct = this).rechargePrice.asCurrency()
        return listOf(RechargeSubscriptionOption(PurchaseType.ONE_TIME, price)) +
                orderIntervalFrequencyOptions.orEmpty().map {
                    RechargeSubscriptionOption(
                        purchaseType = PurchaseType.SUBSCRIPTION,
                        price = price,
                        discountedPrice = discountedPrice,
                        discountAmount = discountAmount,
                        orderInterval = it,
                        orderIntervalUnit = orderIntervalUnit
                    )
                }
    }
}
