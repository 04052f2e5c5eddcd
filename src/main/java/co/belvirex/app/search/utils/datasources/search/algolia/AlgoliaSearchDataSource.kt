package co.belvirex.app.search.utils.datasources.search.algolia

/**
 * Algolia's search over every searchable attribute of the shop's products index.
 */
object AlgoliaSearchDataSource : BaseAlgoliaSearchDataSource()
