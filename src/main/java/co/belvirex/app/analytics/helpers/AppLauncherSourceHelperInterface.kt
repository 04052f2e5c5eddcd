package co.belvirex.app.analytics.helpers

import android.content.Intent

interface AppLauncherSourceHelperInterface {
    /**
     * Tells how the app was opened from the intent that started it.
     */
    fun getSource(intent: Intent): String
}
