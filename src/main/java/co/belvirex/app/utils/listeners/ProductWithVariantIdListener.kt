/*
 * Receives a tapped product paired with the id of the variant to show.
 */
package co.belvirex.app.utils.listeners

import co.belvirex.app.utils.pokos.ProductWithVariantId

interface ProductWithVariantIdListener {
    fun onProductClicked(productWithVariantId: ProductWithVariantId)
}
