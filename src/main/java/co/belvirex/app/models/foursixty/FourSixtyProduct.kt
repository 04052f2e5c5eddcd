package co.belvirex.app.models.foursixty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product of the feed. remoteId is the store's own (raw Shopify) product id, absent for a product
 * that is not in the store.
 */
data class FourSixtyProduct(

    @SerializedName("remote_id")
    @Expose
    val remoteId: String? = null,

    @SerializedName("title")
    @Expose
    val title: String? = null,

    @SerializedName("price")
    @Expose
    val price: String? = null,

    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null
)
