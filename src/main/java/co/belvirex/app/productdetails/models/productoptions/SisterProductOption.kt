package co.belvirex.app.productdetails.models.productoptions

import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.models.productoption.ProductOptionValue

/**
 * The size ranges of a product (e.g. plus, petite) as one option; the designated value is the
 * product shown, the others open their product by handle.
 */
class SisterProductOption(
    override val name: String,
    private val sisterProductValues: List<SisterProductOptionValue>
) : ProductOption(name, sisterProductValues) {
    override val values: List<SisterProductOptionValue>
        get() = sisterProductValues
}

class SisterProductOptionValue(
    override val name: String,
    val isDesignated: Boolean,
    val productHandle: String?
) : ProductOptionValue(name)
