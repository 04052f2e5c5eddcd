/*
 * Option model with a name, its values and a mutable selected index that may be null.
 */
package co.belvirex.app.models.productoption

data class LegacyProductOption(
    val name: String?,
    val values: List<LegacyProductOptionValue>,
    var selectionIndex: Int?
) {

    /**
     * True if any value is exactly Default or Default Title; the match is case-sensitive.
     */
    fun containsDefaultTitle(): Boolean {
        return values.firstOrNull { it.value == "Default" || it.value == "Default Title" } != null
    }
}
