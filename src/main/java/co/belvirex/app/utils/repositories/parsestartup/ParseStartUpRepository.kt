/*
 * Sets up the Parse SDK and passes startup requests on to a Parse startup data source.
 * initializeParse registers the ParseApp subclass and then initializes Parse with the given
 * application id and server URL. The fetch and token-upload calls are delegated to the data
 * source, and the upload also attaches a device id taken from the analytics helper.
 */
package co.belvirex.app.utils.repositories.parsestartup

import android.app.Application
import android.content.Context
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.models.ParseApp
import co.belvirex.app.models.app.App
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.dataSources.parsestartup.ParseStartUpDataSource
import co.belvirex.app.utils.dataSources.parsestartup.ParseStartUpDataSourceInterface
import com.parse.Parse
import com.parse.ParseObject

class ParseStartUpRepository(
    application: Application = BelvirexBaseApplication.instance,
    private val parseStartUpDataSource: ParseStartUpDataSourceInterface = ParseStartUpDataSource(),
    private val analyticsHelper: AnalyticsHelper = AnalyticsHelper
) : ParseStartUpRepositoryInterface {

    /**
     * The application is kept as a Context because the Parse configuration builder needs one.
     */
    private val context: Context = application

    override fun initializeParse(parseApplicationId: String, parseServer: String) {
        // Initializes Parse server
        Parse.setLogLevel(Parse.LOG_LEVEL_DEBUG)
        // Registered before Parse.initialize, as the Parse SDK expects, so objects of that class
        // are returned as ParseApp instances.
        ParseObject.registerSubclass(ParseApp::class.java)
        Parse.initialize(
            Parse.Configuration.Builder(context)
                .applicationId(parseApplicationId)
                .clientKey(parseApplicationId)
                .server(parseServer)
                .build()
        )
    }

    override suspend fun fetchApplication(appId: String): App {
        return parseStartUpDataSource.fetchApplication(appId)
    }

    override suspend fun uploadRegistrationToken(appId: String, token: String) {
        // The device id is read from the tracker on every upload, not cached, and is sent together
        // with the token.
        val deviceId = analyticsHelper.getDeviceIdFromBelvirexTracker()

        parseStartUpDataSource.uploadRegistrationToken(appId, token, deviceId)
    }
}
