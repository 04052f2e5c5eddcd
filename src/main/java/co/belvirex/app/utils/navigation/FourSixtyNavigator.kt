/*
 * Opens the FOUR_SIXTY_ACTIVITY screen for one product, carrying the raw product id as the
 * "product_id" extra.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.app.utils.enums.AddressableActivities

object FourSixtyNavigator {
    fun openFourSixtyActivity(context: Context, productRawId: String) {
        val intent = AddressableActivities.FOUR_SIXTY_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("product_id", productRawId)
        }
        context.startActivity(intent)
    }
}
