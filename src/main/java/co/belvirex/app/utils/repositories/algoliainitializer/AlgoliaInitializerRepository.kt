package co.belvirex.app.utils.repositories.algoliainitializer

import co.belvirex.app.models.settings.integrations.Integration
import co.belvirex.app.utils.BelvirexConfiguration
import com.google.gson.Gson

/**
 * Keeps the "algolia" integration of the configured app, which the Algolia search reads; none
 * when the app has it off.
 */
object AlgoliaInitializerRepository : AlgoliaInitializerRepositoryInterface {

    private const val INTEGRATION_NAME = "algolia"

    var integration: Integration? = null
        private set

    override fun init() {
        integration = BelvirexConfiguration.app?.settings?.getIntegrations(Gson())
            ?.firstOrNull { it.name.equals(INTEGRATION_NAME, ignoreCase = true) && it.enabled }
    }
}
