package co.belvirex.app.analytics.managers

import android.content.Context
import co.belvirex.app.analytics.enums.AnalyticsEvents

/**
 * One analytics backend. AnalyticsHelper sets every manager up once and hands each event to all of
 * them; a manager tracks the events it knows and ignores the others.
 */
interface AnalyticsManager {

    fun setup(context: Context, appId: String, appLauncherSource: String?)

    fun trackEvent(event: AnalyticsEvents, parameters: Map<String, Any>)

    /**
     * Managers without a notion of a signed-in user keep this empty body.
     */
    fun setupLoggedInUser(userEmail: String, shopifyUserId: String) {
    }

    /**
     * Managers that do not report where the app was launched from keep this empty body.
     */
    fun updateAppLaunchSource(appLauncherSource: String?) {
    }

    /**
     * Managers that hold no user data keep this empty body.
     */
    fun clearUserData() {
    }
}
