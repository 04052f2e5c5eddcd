/*
 * Option value with mutable availability and selection flags and an optional image.
 */
package co.belvirex.app.models.productoption

data class LegacyProductOptionValue(
    val value: String,
    var isAvailable: Boolean,
    var isSelected: Boolean = false,
    val image: String? = null
) {
    /**
     * Returns only the value text instead of the data-class field listing.
     */
    override fun toString(): String {
        return value
    }
}
