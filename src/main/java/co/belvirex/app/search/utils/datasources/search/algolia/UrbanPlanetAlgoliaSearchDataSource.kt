package co.belvirex.app.search.utils.datasources.search.algolia

/**
 * Algolia's search for Urban Planet, whose tags name campaigns rather than products: a term is
 * looked for in the titles and product types only.
 */
object UrbanPlanetAlgoliaSearchDataSource : BaseAlgoliaSearchDataSource() {
    override val searchableAttributes = listOf("title", "product_type")
}
