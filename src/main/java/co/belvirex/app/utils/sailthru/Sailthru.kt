package co.belvirex.app.utils.sailthru

import android.content.Context
import android.content.SharedPreferences
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.extensions.orFalse

/**
 * Whether the Sailthru integration of the app is on. The configuration arrives only after start-up,
 * so the answer of the last start is kept and used until the configuration has been read again.
 */
object Sailthru {

    private const val PREFERENCES_NAME = "sailthru"
    private const val ENABLED_KEY = "enabled"

    private val preferences: SharedPreferences
        get() = BelvirexBaseApplication.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    var isEnabled: Boolean = false
        private set

    /**
     * Runs when the application is created, before the configuration is fetched.
     */
    fun init() {
        isEnabled = preferences.getBoolean(ENABLED_KEY, false)
    }

    /**
     * Runs once the app's configuration is fetched, and keeps the answer for the next start.
     */
    fun enableSailthru() {
        isEnabled = IntegrationsValues.getIntegration(IntegrationsValues.SAILTHRU)?.enabled.orFalse()
        preferences.edit().putBoolean(ENABLED_KEY, isEnabled).apply()
    }
}
