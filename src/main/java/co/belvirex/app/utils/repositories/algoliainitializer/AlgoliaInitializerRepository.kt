package co.belvirex.app.utils.repositories.algoliainitializer

import co.belvirex.app.models.settings.integrations.Integration
import co.belvirex.app.utils.enums.IntegrationsValues

/**
 * Keeps the "algolia" integration of the configured app, which the Algolia search reads; none
 * when the app has it off.
 */
object AlgoliaInitializerRepository : AlgoliaInitializerRepositoryInterface {

    var integration: Integration? = null
        private set

    override fun init() {
        integration = IntegrationsValues.getIntegration(IntegrationsValues.ALGOLIA)?.takeIf { it.enabled }
    }
}
