package co.belvirex.app.models.foursixty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * A product tagged on a post, at a point of its image given as fractions (0 to 1) of the image's
 * width and height.
 */
data class FourSixtyLink(

    @SerializedName("x")
    @Expose
    val x: Float? = null,

    @SerializedName("y")
    @Expose
    val y: Float? = null,

    @SerializedName("product")
    @Expose
    val product: FourSixtyProduct? = null
)
