/*
 * Base value type holding just a name, which ColoredProductOptionValue overrides.
 */
package co.belvirex.app.models.productoption

open class ProductOptionValue(
    open val name: String
)
