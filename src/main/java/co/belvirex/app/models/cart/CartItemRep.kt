/*
 * Holds a cart line in a Gson and Serializable form by keeping only product and variant IDs as
 * strings, plus count, attributes and recharge data. asCartItem rebuilds the full CartItem once
 * the caller supplies the matching Storefront objects.
 */
package co.belvirex.app.models.cart

import co.belvirex.app.models.recharge.RechargeProduct
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.shopify.buy3.Storefront
import java.io.Serializable

class CartItemRep (
    @SerializedName("product_id") @Expose val productId: String,
    @SerializedName("variant_id") @Expose val variantId: String,
    @SerializedName("count") @Expose var count: Int,
    @SerializedName("customAttributes") @Expose var customAttributes: HashMap<String, String>? = HashMap(),
    @SerializedName("rechargeProduct") @Expose var rechargeProduct: RechargeProduct? = null
): Serializable {

    /**
     * The caller must pass the product and variant that match productId and variantId, because
     * nothing here checks them. The attribute map and recharge product are handed over as they
     * are.
     */
    fun asCartItem(product: Storefront.Product, variant: Storefront.ProductVariant): CartItem {
        return CartItem(product, variant, count, customAttributes, rechargeProduct)
    }

}
