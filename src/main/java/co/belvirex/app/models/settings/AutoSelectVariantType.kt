package co.belvirex.app.models.settings

/**
 * When a product page selects a variant by itself: never, when it opens, or also when the
 * gallery image changes.
 */
enum class AutoSelectVariantType {
    NO_CHANGE,
    PDP_OPEN,
    GALLERY_CHANGE
}
