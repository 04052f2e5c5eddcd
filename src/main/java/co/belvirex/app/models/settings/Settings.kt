package co.belvirex.app.models.settings

import co.belvirex.app.models.promobanner.PromoConfig
import co.belvirex.app.models.settings.integrations.Integration
import co.belvirex.app.models.settings.integrations.search.AlgoliaIntegration
import co.belvirex.app.models.settings.integrations.search.SpotIntegration
import co.belvirex.app.models.settings.integrations.search.syte.SyteIntegration
import co.belvirex.app.models.settings.themeoptions.ThemeOptions
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The settings object of an app, read by Gson from the JSON stored on the Parse App object.
 */
data class Settings(
    @SerializedName("themeOptions") @Expose val themeOptions: ThemeOptions? = null,
    @SerializedName("multiBlocks") @Expose val multiBlocks: List<MultiBlock>? = null,
    @SerializedName("pdpBlocks") @Expose val pdpBlocks: List<PDPBlocks>? = null,
    @SerializedName("menu") @Expose val menu: List<SettingsMenu>? = null,
    @SerializedName("isMenuUpperCase") @Expose val isMenuUpperCase: Boolean? = null,
    @SerializedName("installmentPayment") @Expose val installmentPayment: InstallmentPayment? = null,
    @SerializedName("promoConfig") @Expose val promoConfig: PromoConfig? = null,
    @SerializedName("filterCategories") @Expose val filterCategories: List<FilterCategory>? = null,
    @SerializedName("integrations") @Expose val integrations: JsonArray? = null
) {

    /**
     * Each integration is read into the type its name selects ("spot", "syte", "algolia"); any other name
     * gives a plain Integration. Entries that are not JSON objects are skipped.
     */
    fun getIntegrations(gson: Gson): List<Integration> {
        return integrations?.filter { it.isJsonObject }.orEmpty().map { element ->
            val integration = element.asJsonObject
            val type = when (integration.get("name")?.takeIf { it.isJsonPrimitive }?.asString) {
                SPOT -> SpotIntegration::class.java
                SYTE -> SyteIntegration::class.java
                ALGOLIA -> AlgoliaIntegration::class.java
                else -> Integration::class.java
            }
            gson.fromJson(integration, type)
        }
    }

    companion object {
        private const val SPOT = "spot"
        private const val SYTE = "syte"
        private const val ALGOLIA = "algolia"
    }
}
