/*
 * Builds a GraphQL query for one product's related recommendations and posts it as the raw body of
 * the lazily created NostoService, with Basic credentials made from the token setting. A GraphQL
 * errors array goes to onError even when the HTTP call itself succeeds. Otherwise the ids under
 * data.recos.related.primary are mapped through rawIdHelper and passed on in response order.
 */
package co.belvirex.app.productdetails.utils.dataSources.nosto

import co.belvirex.app.R
import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import com.google.gson.Gson
import com.google.gson.JsonObject
import okhttp3.Credentials
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Asks Nosto's GraphQL API (the nosto_api_url setting, with the nosto_api_token apps token) for the
 * related recommendations of one product. Nosto knows products by their raw Shopify ids.
 */
object NostoDataSource : NostoDataSourceInterface {

    /**
     * Sent as maxProducts, together with a minProducts of 1, so the query asks for between 1 and
     * 10 ids.
     */
    private const val MAX_PRODUCTS = 10
    private val GRAPHQL = "application/graphql".toMediaType()

    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper
    private val gson = Gson()

    /**
     * Built on first use, so the nosto_api_url setting is read only once.
     */
    private val service: NostoService by lazy {
        RetrofitHelper.createClient(baseEndpoint = resourceRepository.getString(R.string.nosto_api_url))
            .create(NostoService::class.java)
    }

    override fun fetchRelatedProducts(
        productId: String,
        relationship: NostoRelationship,
        onSuccess: (List<String>) -> Unit,
        onError: (Throwable) -> Unit
    ) {
        // gson.toJson quotes and escapes the id, so 123 goes in as "123" and a quote inside an id
        // cannot end the string early. relationship.name goes in bare, as a GraphQL enum value.
        val query = "query { recos(preview: false, image: VERSION_ORIGINAL) { " +
            "related(relationship: ${relationship.name}, productIds: [${gson.toJson(productId)}], " +
            "params: {minProducts: 1, maxProducts: $MAX_PRODUCTS}) { primary { productId } } } }"
        // The token is read again on every call.
        val authorization = Credentials.basic("", resourceRepository.getString(R.string.nosto_api_token))
        service.query(authorization, query.toRequestBody(GRAPHQL)).runService(
            success = { response ->
                val errors = response.getAsJsonArray("errors")
                if (errors != null && errors.size() > 0) {
                    // Only the first error's message is passed on. An error with no message gets a
                    // fixed text instead.
                    onError(Exception(errors[0].asJsonObject.get("message")?.asString ?: "Nosto query failed"))
                } else {
                    onSuccess(relatedIds(response).map { rawIdHelper.toProductId(it) })
                }
            },
            error = onError
        )
    }

    /**
     * A missing level anywhere on the path gives an empty list, and entries without a productId
     * are dropped.
     */
    private fun relatedIds(response: JsonObject): List<String> =
        response.getAsJsonObject("data")?.getAsJsonObject("recos")?.getAsJsonObject("related")
            ?.getAsJsonArray("primary")
            ?.mapNotNull { it.asJsonObject.get("productId")?.asString }
            .orEmpty()
}
