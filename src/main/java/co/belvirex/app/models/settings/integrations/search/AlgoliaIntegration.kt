package co.belvirex.app.models.settings.integrations.search

import co.belvirex.app.models.settings.integrations.Integration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * Algolia search: the application and the index of the shop's products; key is the search-only
 * API key. Search suggestions come from the index's query suggestions, "<indexName>_query_suggestions".
 */
class AlgoliaIntegration(
    @SerializedName("appId") @Expose val appId: String? = null,
    @SerializedName("indexName") @Expose val indexName: String? = null
) : Integration()
