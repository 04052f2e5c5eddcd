package co.belvirex.app.search.models.requests

import com.google.gson.annotations.SerializedName

/**
 * Algolia search parameters; those left null are not sent. page counts from 0.
 */
data class AlgoliaQueryRequest(
    @SerializedName("query") val query: String,
    @SerializedName("page") val page: Int,
    @SerializedName("hitsPerPage") val hitsPerPage: Int,
    @SerializedName("queryType") val queryType: String? = null,
    @SerializedName("filters") val filters: String? = null,
    @SerializedName("restrictSearchableAttributes") val restrictSearchableAttributes: List<String>? = null
)
