package co.belvirex.app.models.isawitfirstcoloredproducts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One product of a style's color family, by its Shopify product id.
 */
class ColoredProduct(
    @SerializedName("product_id")
    @Expose
    val productId: String? = null
)
