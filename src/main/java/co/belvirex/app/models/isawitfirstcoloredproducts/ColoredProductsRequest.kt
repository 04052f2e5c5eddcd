/*
 * Request body that Gson serializes into a jl_numbers array plus a site field.
 */
package co.belvirex.app.models.isawitfirstcoloredproducts

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ColoredProductsRequest(
    @SerializedName("jl_numbers")
    @Expose
    val jlNumbers: List<String> = listOf()
) {
    /**
     * Set by its initializer outside the constructor, so callers cannot pass a different site.
     */
    @SerializedName("site")
    @Expose
    val site: String = "storefront.example"
}
