/*
 * Tap reported by CheckoutAdapter for the selected store row.
 */
package co.belvirex.app.checkout.utils.listeners

interface SelectedStoreListener {
    fun onSelectedStoreClicked()
}
