package co.belvirex.app.utils.enums

import co.belvirex.app.utils.BelvirexConfiguration
import com.google.gson.Gson

/**
 * Third-party integrations that the app settings can switch on, by the name the settings give
 * them.
 */
enum class IntegrationsValues(val integrationName: String) {
    KLAVIYO("klaviyo"),
    SAILTHRU("sailthru"),
    KUSTOMER("kustomer"),
    TALKABLE("talkable"),
    RECHARGE("recharge"),
    YOTPO("yotpo"),
    STAMPED("stamped"),
    TRUSTSPOT("trustspot"),
    COLORED_PRODUCTS("colored_products"),
    ALGOLIA("algolia"),
    INSTANT_SEARCH("instantsearch"),
    SEARCHANISE("searchanise"),
    SMILE("smile"),
    SWELL("swell");

    companion object {
        private val gson = Gson()

        /**
         * The configured integration with that name (in any letter case), or null when the
         * settings have none.
         */
        fun getIntegration(integration: IntegrationsValues) =
            BelvirexConfiguration.app?.settings?.getIntegrations(gson)?.firstOrNull {
                it.name.equals(integration.integrationName, ignoreCase = true)
            }
    }
}
