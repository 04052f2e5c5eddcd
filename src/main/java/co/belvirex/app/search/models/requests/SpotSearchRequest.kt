package co.belvirex.app.search.models.requests

import com.google.gson.annotations.SerializedName

/**
 * A Spot search: every condition in query must hold ({"available": true}, {"tag": "..."}).
 */
data class SpotSearchRequest(
    @SerializedName("query") val query: List<Map<String, Any>>,
    @SerializedName("attributes") val attributes: SpotSearchAttributesRequest
)
