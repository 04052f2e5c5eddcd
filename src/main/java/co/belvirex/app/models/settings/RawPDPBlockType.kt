package co.belvirex.app.models.settings

/**
 * The product-page block types. A type name the app does not know is read as null.
 */
enum class RawPDPBlockType {
    GALLERY,
    PRODUCT_INFORMATION,
    PRODUCT_DESCRIPTION,
    PAYMENT_BUTTONS,
    IMAGE_BANNER,
    VIDEO_BANNER,
    PRODUCT_VIDEO,
    LINK,
    SHARE,
    VARIANT_SELECTION_DROPDOWN,
    VARIANT_SELECTION_INLINE,
    INSTALLMENT_PROVIDER,
    PRODUCT_TAGS,
    SHOPPABLE_INSTAGRAM,
    SUBSCRIPTION,
    REVIEWS,
    RECENTLY_VIEWED,
    PRODUCT_RECOMMENDATIONS,
    SISTER_PRODUCTS
}
