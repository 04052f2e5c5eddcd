package co.belvirex.app.productdetails.utils.pokos.viewitems

/**
 * What one block of the product page shows; type (a PDPViewType value) picks its view holder.
 */
abstract class PDPBlockViewItem(val type: Int)
