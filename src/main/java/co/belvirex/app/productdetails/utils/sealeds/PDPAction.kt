/*
 * Sealed hierarchy of four action types, each a data class carrying its own index, positions,
 * image URL or state, so handlers can match them exhaustively with when.
 */
package co.belvirex.app.productdetails.utils.sealeds

sealed class PDPAction {
    data class VariantSelectionNeeded(
        val index: Int
    ): PDPAction()

    data class ToggleFavorite(
        val newState: Boolean
    ) : PDPAction()

    data class GalleryImageChanged(
        val imageUrl: String,
        val newSelectedIndex: Int
    ) : PDPAction()

    data class ProductOptionValueSelected(
        val productOptionPosition: Int,
        val productOptionValuePosition: Int
    ) : PDPAction()
}
