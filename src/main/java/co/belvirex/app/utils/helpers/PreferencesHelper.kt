package co.belvirex.app.utils.helpers

import android.content.Context
import android.content.SharedPreferences

import co.belvirex.app.models.checkout.LocalCheckout
import co.belvirex.app.models.user.UserToken

import com.google.gson.Gson

/**
 * The app's stored settings, in one SharedPreferences file. initPreference must run (from the
 * Application) before any value is read or written.
 */
object PreferencesHelper : PreferencesHelperInterface {

    private const val PREFERENCES_NAME = "belvirex_preferences"
    private const val KEY_REGISTRATION_TOKEN = "registration_token"
    private const val KEY_APP_ID = "app_id"
    private const val KEY_CURRENCY = "currency"
    private const val KEY_USER_TOKEN = "user_token"
    private const val KEY_APP_LAUNCHER_SOURCE_TYPE = "app_launcher_source_type"
    private const val KEY_FIRST_LAUNCH = "first_launch"
    private const val KEY_IDENTIFIED_USER_TO_DEVICE = "identified_user_to_device"
    private const val KEY_LOCAL_CHECKOUT = "local_checkout"

    private lateinit var preferences: SharedPreferences
    private val gson = Gson()

    fun initPreference(context: Context) {
        preferences = context.applicationContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
    }

    /**
     * Parse id of the app whose configuration was loaded last.
     */
    var appId: String?
        get() = preferences.getString(KEY_APP_ID, null)
        set(value) = preferences.edit().putString(KEY_APP_ID, value).apply()

    /**
     * Code of the currency the user picked, null until one is stored.
     */
    var currency: String?
        get() = preferences.getString(KEY_CURRENCY, null)
        set(value) = preferences.edit().putString(KEY_CURRENCY, value).apply()

    /**
     * The signed-in customer's token, kept as JSON; null when signed out or unreadable.
     */
    var userToken: UserToken?
        get() = preferences.getString(KEY_USER_TOKEN, null)?.let {
            runCatching { gson.fromJson(it, UserToken::class.java) }.getOrNull()
        }
        set(value) = preferences.edit().putString(KEY_USER_TOKEN, value?.let { gson.toJson(it) }).apply()

    /**
     * The checkout left unfinished on this device, kept as JSON; null when there is none or it is
     * unreadable.
     */
    var localCheckout: LocalCheckout?
        get() = preferences.getString(KEY_LOCAL_CHECKOUT, null)?.let {
            runCatching { gson.fromJson(it, LocalCheckout::class.java) }.getOrNull()
        }
        set(value) = preferences.edit().putString(KEY_LOCAL_CHECKOUT, value?.let { gson.toJson(it) }).apply()

    override var appLauncherSourceType: String?
        get() = preferences.getString(KEY_APP_LAUNCHER_SOURCE_TYPE, null)
        set(value) = preferences.edit().putString(KEY_APP_LAUNCHER_SOURCE_TYPE, value).apply()

    /**
     * True until the first start has finished.
     */
    override var isFirstLaunch: Boolean
        get() = preferences.getBoolean(KEY_FIRST_LAUNCH, true)
        set(value) = preferences.edit().putBoolean(KEY_FIRST_LAUNCH, value).apply()

    override var hasIdentifiedUserToDevice: Boolean
        get() = preferences.getBoolean(KEY_IDENTIFIED_USER_TO_DEVICE, false)
        set(value) = preferences.edit().putBoolean(KEY_IDENTIFIED_USER_TO_DEVICE, value).apply()

    override fun getRegistrationToken(): String? = preferences.getString(KEY_REGISTRATION_TOKEN, null)

    override fun setRegistrationToken(token: String?) {
        preferences.edit().putString(KEY_REGISTRATION_TOKEN, token).apply()
    }

    /**
     * Forgets the signed-in customer: the token goes, and the next sign-in identifies the user to
     * this device again.
     */
    fun logout() {
        preferences.edit()
            .remove(KEY_USER_TOKEN)
            .remove(KEY_IDENTIFIED_USER_TO_DEVICE)
            .apply()
    }
}
