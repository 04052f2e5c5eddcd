/*
 * Gson target for a products array of ColoredProduct; products is a var and can be reassigned
 * after parsing.
 */
package co.belvirex.app.models.isawitfirstcoloredproducts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ColoredProductsResponse(
    @SerializedName("products")
    @Expose
    var products: List<ColoredProduct> = listOf()
)
