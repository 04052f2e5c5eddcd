/*
 * A collection's id and optional title, read from event parameters.
 */
package co.belvirex.app.analytics.models

data class CollectionAnalyticsModel(
    val rawId: String,
    val title: String?
)
