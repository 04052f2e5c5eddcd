package co.belvirex.app.utils.dataSources.parsestartup

import co.belvirex.app.models.ParseApp
import co.belvirex.app.models.app.App
import com.google.gson.Gson
import com.parse.ParseInstallation
import com.parse.ParseQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the app configuration from Parse and registers this device's push token there. The
 * blocking Parse calls run on the IO dispatcher.
 */
class ParseStartUpDataSource(
    private val gson: Gson = Gson()
) : ParseStartUpDataSourceInterface {

    /**
     * Throws the ParseException of the query when no App has this id (code 101) or the server
     * cannot be reached.
     */
    override suspend fun fetchApplication(appId: String): App = withContext(Dispatchers.IO) {
        ParseQuery.getQuery(ParseApp::class.java)
            .whereEqualTo(ParseApp.KEY_APP_ID, appId)
            .first
            .toApp(gson)
    }

    /**
     * Saves the token on this device's installation, with the app it belongs to and the device id
     * when there is one.
     */
    override suspend fun uploadRegistrationToken(appId: String, token: String, deviceId: String?) = withContext(Dispatchers.IO) {
        val installation = ParseInstallation.getCurrentInstallation()
        installation.deviceToken = token
        installation.pushType = PUSH_TYPE
        installation.put(KEY_APP_ID, appId)
        if (deviceId != null) {
            installation.put(KEY_DEVICE_ID, deviceId)
        } else {
            installation.remove(KEY_DEVICE_ID)
        }
        installation.save()
    }

    companion object {
        private const val PUSH_TYPE = "gcm"
        private const val KEY_APP_ID = "appId"
        private const val KEY_DEVICE_ID = "deviceId"
    }
}
