package co.belvirex.app.utils.enums

/**
 * What a screen opened from a collection reports back in its result ("action" extra).
 */
enum class CollectionResultAction {
    FAVORITE_PRODUCT
}
