package co.belvirex.app.models.syte

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * One offer Syte found for a detected item: a product of the shop's feed, whose sku is the
 * shop's numeric product id.
 */
data class Ad(
    @SerializedName("sku") @Expose val sku: String? = null
)
