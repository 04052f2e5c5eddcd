package co.belvirex.app.models.settings.integrations.search.syte

import co.belvirex.app.models.settings.integrations.Integration
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The Syte photo search service.
 */
class SyteIntegration(
    @SerializedName("syteCustomFields") @Expose val syteCustomFields: SyteCustomFields? = null
) : Integration()
