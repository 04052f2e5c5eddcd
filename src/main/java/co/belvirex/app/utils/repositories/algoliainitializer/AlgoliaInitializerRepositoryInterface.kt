package co.belvirex.app.utils.repositories.algoliainitializer

interface AlgoliaInitializerRepositoryInterface {
    /**
     * Prepares the Algolia search of the configured app; runs last at start-up.
     */
    fun init()
}
