/*
 * Gson-mapped entry: an optional main image URL plus its list of links, read by serialized JSON
 * names.
 */
package co.belvirex.app.models.foursixty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FourSixtyModel(

    @SerializedName("main_image_url")
    @Expose
    val mainImageUrl: String? = null,

    @SerializedName("links")
    @Expose
    val links: List<FourSixtyLink> = listOf()
)
