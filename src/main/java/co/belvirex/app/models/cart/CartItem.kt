/*
 * Models one cart line and derives its prices, discount text and identity from the variant, the
 * custom attributes and the optional recharge product. A subscription line is priced through
 * rechargePrice, and a promo banner line through the "_discounted_price" attribute. Identity uses
 * only the product, the variant and the recharge product. CartItemRep carries the same data by
 * string IDs, and asCartItem turns it back into a CartItem.
 */
package co.belvirex.app.models.cart

import co.belvirex.app.analytics.models.CartItemAnalyticsModel
import co.belvirex.app.models.recharge.RechargeProduct
import co.belvirex.app.utils.enums.PurchaseType
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.shopify.currencyPrice
import co.belvirex.app.utils.helpers.RawIdHelper
import com.shopify.buy3.Storefront
import java.io.Serializable
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Objects

/**
 * Fields are mutable, so changing variant or rechargeProduct after the item is put in a hashed
 * collection changes its hash code.
 */
data class CartItem (
    val product: Storefront.Product,
    var variant: Storefront.ProductVariant,
    var count: Int = 1,
    var customAttributes: HashMap<String, String>? = HashMap(),
    var rechargeProduct: RechargeProduct? = null,
    var isFreeGift: Boolean = false
): Serializable {

    val price: BigDecimal
        get() = variant.currencyPrice

    val subtotal: BigDecimal
        get() {
            // A subscription line uses the recharge price times count. Every other line, promo
            // banner included, uses the full variant price. For example, 2 units at a recharge
            // price of 17 give 34.
            val itemPrice = if (isSubscription) discountedPrice.orZero() else variant.currencyPrice
            return itemPrice.multiply(BigDecimal.valueOf(count.toLong()))
        }

    /**
     * Subscription is checked first, so a subscription line that also has two or more attributes
     * still gets rechargePrice. A line that is neither gets null.
     */
    val discountedPrice: BigDecimal?
        get() = when {
            isSubscription -> rechargePrice
            isPromoBanner -> promoBannerPrice
            else -> null
        }

    val discountMessage: String?
        get() = if (isPromoBanner) promoBannerDiscountMessage else null

    // "_discounted_price" holds the total for the whole line, so it is split per unit
    private val promoBannerPrice: BigDecimal?
        get() = customAttributes?.get("_discounted_price")?.toBigDecimalOrNull()
            ?.let { price ->
                val quantity = BigDecimal.valueOf(count.toLong())
                // Division keeps the scale of the attribute value with HALF_EVEN rounding, so
                // "10.00" over 3 units gives 3.33. A zero or negative count gives null instead of
                // dividing.
                if (quantity > BigDecimal.ZERO) {
                    price.divide(quantity, RoundingMode.HALF_EVEN)
                } else {
                    null
                }
            }

    // "_discounts" entries are separated by ";;;", each entry's fields by ";" with the title second
    private val promoBannerDiscountMessage: String?
        get() = customAttributes?.get("_discounts")?.let { discountsString ->
            discountsString.split(";;;").mapNotNull {
                // For "a;Ten off;;;b;Free ship" the titles are "Ten off" and "Free ship", joined
                // with a newline. Entries with no second field are dropped, and if none are left
                // the result is null.
                val array = it.split(";")
                val title = array.getOrNull(1)
                title.takeIf { !title.isNullOrEmpty() }
            }.takeIf { it.isNotEmpty() }?.joinToString("\n")
        }

    /**
     * Matches by raw product ID and raw variant ID rather than by full equality, so recharge data
     * and count are ignored.
     */
    fun equals(product: Storefront.Product, variant: Storefront.ProductVariant): Boolean {
        return this.equals(product, RawIdHelper.rawId(variant))
    }

    fun equals(product: Storefront.Product, variantId: String?): Boolean {
        // A null variantId matches only when the raw ID of this item's variant is also null.
        return RawIdHelper.rawId(product) == RawIdHelper.rawId(this.product) && variantId == RawIdHelper.rawId(this.variant)
    }

    override fun equals(other: Any?): Boolean {

        return when (other) {
            is CartItem -> {
                // Count, custom attributes and isFreeGift are left out, so two lines differing
                // only in quantity are equal.
                product.id == other.product.id && variant.id == other.variant.id && rechargeProduct == other.rechargeProduct
            }
            else -> false
        }
    }

    /**
     * Hashes the same three fields that equals compares, so equal items share a hash code.
     */
    override fun hashCode(): Int = Objects.hash(product.id, variant.id, rechargeProduct)

    /**
     * Takes discountAmount as a percentage off the variant price, with no recharge product meaning
     * 0. For example, 20 with discountAmount 15 gives 20 × (1 − 0.15) = 17.
     */
    val rechargePrice: BigDecimal
        get() = variant.currencyPrice.multiply(
            BigDecimal.ONE - BigDecimal.valueOf((rechargeProduct?.discountAmount
                ?: 0).toDouble()).movePointLeft(2)
        )

    /**
     * isFreeGift is not passed on, so an item rebuilt through asCartItem gets the default false.
     */
    fun getAsRep(): CartItemRep {
        return CartItemRep(
            product.id.toString(),
            variant.id.toString(),
            count,
            customAttributes,
            rechargeProduct
        )
    }

    /**
     * Gives an empty list when the attribute map is null, otherwise one AttributeInput per entry.
     */
    fun getAttributesInput(): List<Storefront.AttributeInput> {
        return customAttributes?.map {
            Storefront.AttributeInput(it.key, it.value)
        } ?: emptyList()
    }

    val isSubscription: Boolean
        get() = rechargeProduct?.selectedPurchaseType == PurchaseType.SUBSCRIPTION

    /**
     * True whenever the attribute map holds at least two entries, whatever their keys are.
     */
    val isPromoBanner: Boolean
        get() = !customAttributes.isNullOrEmpty() && customAttributes!!.size >= 2

    /**
     * Reports the undiscounted unit price from price, not discountedPrice or subtotal.
     */
    fun toCartItemAnalyticsModel(): CartItemAnalyticsModel {
        return CartItemAnalyticsModel(
            RawIdHelper.rawId(product),
            product.handle,
            price,
            count
        )
    }
}
