/*
 * Opens photo search results for a PhotoSearchData value and replaces the default launch animation
 * with a slide in from the bottom.
 */
package co.belvirex.app.utils.navigation

import android.app.Activity
import co.belvirex.app.R
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.sealeds.PhotoSearchData

object SearchNavigator {
    fun openPhotoSearchResults(activity: Activity, photoSearchData: PhotoSearchData) {
        val intent = AddressableActivities.PHOTO_SEARCH_RESULTS_ACTIVITY.getIntentFor(activity.packageName).apply {
            putExtra("photoSearchData", photoSearchData)
        }
        activity.startActivity(intent)
        // Called right after startActivity so that it overrides the animation of this launch.
        activity.overridePendingTransition(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
    }
}
