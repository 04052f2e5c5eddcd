/*
 * Tap reported by CheckoutAdapter for the order notes area.
 */
package co.belvirex.app.checkout.utils.listeners

interface SummaryListener {
    fun onNotesClicked()
}
