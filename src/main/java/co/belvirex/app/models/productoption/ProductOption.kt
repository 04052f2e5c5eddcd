/*
 * Base option model; ColoredProductOption overrides its open properties with narrower types.
 */
package co.belvirex.app.models.productoption

import co.belvirex.app.utils.extensions.equalsToAny

open class ProductOption(
    open val name: String,
    open val values: List<ProductOptionValue>
) {
    /**
     * Checks only the first value: false when the list is empty or that value is Default or
     * Default Title, ignoring case.
     */
    fun containsSelectableValues(): Boolean {
        return values.isNotEmpty() && !values.first().name
            .equalsToAny("Default", "Default Title", ignoreCase = true)
    }
}
