package co.belvirex.app.utils.enums.colorrelatedproducts

/**
 * Where a related product's display name is taken from.
 */
enum class DisplayNameType {
    PRODUCT_OPTION,
    PRODUCT_TITLE
}
