/*
 * Opens the collection screen for one collection id, sent as the "collection_id" extra on the
 * intent built for the context's package.
 */
package co.belvirex.app.utils.navigation

import android.content.Context
import co.belvirex.app.utils.enums.AddressableActivities

object CollectionNavigator {
    fun openCollectionActivity(context: Context, collectionId: String) {
        val intent = AddressableActivities.COLLECTION_ACTIVITY.getIntentFor(context.packageName).apply {
            putExtra("collection_id", collectionId)
        }
        context.startActivity(intent)
    }
}
