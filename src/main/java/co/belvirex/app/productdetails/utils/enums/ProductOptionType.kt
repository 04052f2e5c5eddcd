package co.belvirex.app.productdetails.utils.enums

/**
 * Where an option's values come from: the product's own variants, the other colours of the
 * product, or its sister products (e.g. plus, petite).
 */
enum class ProductOptionType {
    PRODUCT,
    COLORED_PRODUCT,
    SISTER_PRODUCT
}
