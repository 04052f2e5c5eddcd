/*
 * Handles a failed checkout items update by first calling the optional error hook, then logging
 * the exception under "updateCheckoutItems".
 */
package co.belvirex.app.utils.repositories.checkout

import co.belvirex.app.utils.Logger

class UpdateCheckoutItemsErrorCallback(val error: (() -> Unit)?):
    (Exception) -> Unit {
    override fun invoke(it: Exception) {
        error?.invoke()
        Logger.logError("updateCheckoutItems", it.localizedMessage, it)
    }

}
