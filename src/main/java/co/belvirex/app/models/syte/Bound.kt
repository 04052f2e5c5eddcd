package co.belvirex.app.models.syte

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * An item Syte detected in an image: its box from the top-left corner b0 to the bottom-right
 * corner b1 ([x, y], as fractions of the image's width and height), what it is, and the address of
 * its offers.
 */
data class Bound(
    @SerializedName("b0") @Expose val b0: List<Float>? = null,
    @SerializedName("b1") @Expose val b1: List<Float>? = null,
    @SerializedName("label") @Expose val label: String? = null,
    @SerializedName("offers") @Expose val offers: String? = null
)
