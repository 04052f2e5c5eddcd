/*
 * Tap reported by CheckoutAdapter for signing in at checkout.
 */
package co.belvirex.app.checkout.utils.listeners

interface SessionListener {
    fun onSignInClicked()
}
