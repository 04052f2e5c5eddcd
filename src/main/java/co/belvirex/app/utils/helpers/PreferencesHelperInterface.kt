/*
 * Declares the launch, user-identification and registration-token settings that PreferencesHelper
 * stores in SharedPreferences.
 */
package co.belvirex.app.utils.helpers

interface PreferencesHelperInterface {
    var appLauncherSourceType: String?
    var isFirstLaunch: Boolean
    var hasIdentifiedUserToDevice: Boolean

    fun getRegistrationToken(): String?
    fun setRegistrationToken(token: String?)
}
