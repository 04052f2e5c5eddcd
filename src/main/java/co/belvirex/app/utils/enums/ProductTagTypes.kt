/*
 * Enumerates two product tag kinds, plus NONE for a product with neither.
 */
package co.belvirex.app.utils.enums

enum class ProductTagTypes {
    CLEARANCE_TAG,
    FINAL_SALE_TAG,
    NONE
}
