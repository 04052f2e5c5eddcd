package co.belvirex.app.models.syte

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The offers of one detected item, best match first.
 */
data class OffersResponse(
    @SerializedName("ads") @Expose val ads: List<Ad>? = null
)
