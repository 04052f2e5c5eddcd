package co.belvirex.app.search.models.responses

import com.google.gson.annotations.SerializedName

/**
 * The answers of the search services, read for the shop's product ids they hold, in their order.
 */
data class SpotSearchResponse(@SerializedName("products") val products: List<SpotProduct>)

data class SpotProduct(@SerializedName("id") val id: String?)

/**
 * A hit of a products index (objectID, the product id) or of a query suggestions index (query).
 */
data class AlgoliaSearchResponse(@SerializedName("hits") val hits: List<AlgoliaHit>?)

data class AlgoliaHit(
    @SerializedName("objectID") val objectId: String?,
    @SerializedName("query") val query: String?
)

data class InstantSearchResponse(@SerializedName("items") val items: List<InstantSearchItem>?)

data class InstantSearchItem(@SerializedName("id") val id: String?)

data class SearchaniseResponse(@SerializedName("items") val items: List<SearchaniseItem>?)

data class SearchaniseItem(@SerializedName("product_id") val productId: String?)
