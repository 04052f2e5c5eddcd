/*
 * Starts the cart screen with the intent AddressableActivities builds for the context's package.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.app.utils.enums.AddressableActivities

object CartNavigator {
    fun openCart(context: Context) {
        context.startActivity(AddressableActivities.CART_ACTIVITY.getIntentFor(context.packageName))
    }
}
