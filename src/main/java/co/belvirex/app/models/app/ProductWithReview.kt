/*
 * Pairs a Storefront product with its review record in one Serializable value, using Gson names
 * "product" and "product_review".
 */
package co.belvirex.app.models.app

import co.belvirex.app.models.ProductReview
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.shopify.buy3.Storefront
import java.io.Serializable

data class ProductWithReview(
    @SerializedName("product") @Expose val product: Storefront.Product,
    @SerializedName("product_review") @Expose val productReview: ProductReview
): Serializable
