package co.belvirex.app.account.utils.datasources

import co.belvirex.app.utils.helpers.SuspendAsyncHelper

/**
 * Tells Parse which Shopify customer uses this device in this app.
 */
class UserParseDataSource : UserParseDataSourceInterface {

    /**
     * Returns once the cloud function has answered with success, and throws its error otherwise.
     */
    override suspend fun identifyUserToDevice(shopifyUserId: String, appId: String, deviceId: String) {
        val params = mapOf<String, Any>(
            "shopifyUserId" to shopifyUserId,
            "appId" to appId,
            "deviceId" to deviceId
        )
        SuspendAsyncHelper.runAsSuspendAsync(IdentifyUserToDeviceFunction(params))
    }
}
