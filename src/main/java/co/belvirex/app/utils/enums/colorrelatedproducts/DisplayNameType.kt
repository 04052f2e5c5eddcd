package co.belvirex.app.utils.enums.colorrelatedproducts

/**
 * Where the name shown for a colour-related product comes from: one of its options or its title.
 */
enum class DisplayNameType {
    PRODUCT_OPTION,
    PRODUCT_TITLE
}
