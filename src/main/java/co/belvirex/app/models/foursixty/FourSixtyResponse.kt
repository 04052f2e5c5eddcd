/*
 * Gson envelope for a results list: an optional count and the FourSixtyModel entries it wraps.
 */
package co.belvirex.app.models.foursixty

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class FourSixtyResponse(
    @SerializedName("count")
    @Expose
    val count: Int? = null,

    @SerializedName("results")
    @Expose
    val results: List<FourSixtyModel> = listOf()
)
