package co.belvirex.app.models.settings.integrations.search

import co.belvirex.app.models.settings.integrations.Integration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Spot search service: the service endpoint and the store domain it searches.
 */
class SpotIntegration(
    @SerializedName("endpoint") @Expose val endpoint: String? = null,
    @SerializedName("domain") @Expose val domain: String? = null
) : Integration()
