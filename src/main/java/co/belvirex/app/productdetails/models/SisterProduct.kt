package co.belvirex.app.productdetails.models

import co.belvirex.app.productdetails.utils.enums.SisterProductType
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

/**
 * A size range of a product (e.g. plus, petite): the shown product itself when designated,
 * otherwise another product reached by its handle (productHandle).
 */
data class SisterProduct(
    val type: SisterProductType,
    val isDesignated: Boolean,
    val productHandle: String?
) {
    /**
     * The size range as the shopper reads it.
     */
    val name: String
        get() = ResourceRepository.getString(type.nameRes)
}
