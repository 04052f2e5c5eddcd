package co.belvirex.app.search.models.requests

import com.google.gson.annotations.SerializedName

/**
 * The term and the page (from 1) of a Spot search.
 */
data class SpotSearchAttributesRequest(
    @SerializedName("search") val search: String?,
    @SerializedName("page") val page: Int,
    @SerializedName("limit") val limit: Int
)
