package co.belvirex.app.utils.analytics

import android.content.Context

interface AnalyticsInterface {
    /**
     * Creates and sets up every analytics manager for the given app.
     */
    fun setup(context: Context, appId: String)

    /**
     * Reports the launch source stored in the preferences to every manager.
     */
    fun updateAppLaunchSource()
}
