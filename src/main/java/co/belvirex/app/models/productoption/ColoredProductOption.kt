/*
 * ProductOption whose values are ColoredProductOptionValue items, passed to the base constructor
 * and exposed again with that narrower type.
 */
package co.belvirex.app.models.productoption

data class ColoredProductOption constructor(
    override val name: String,
    private val coloredProductValues: List<ColoredProductOptionValue>
) : ProductOption(
    name,
    coloredProductValues
) {
    /**
     * Overrides the base's open property, so callers get the colored value type without casting.
     */
    override val values: List<ColoredProductOptionValue>
        get() = coloredProductValues
}
