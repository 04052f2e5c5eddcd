/*
 * Suspending call that links a customer to an app and device.
 */
package co.belvirex.app.account.utils.datasources

interface UserParseDataSourceInterface {

    suspend fun identifyUserToDevice(shopifyUserId: String, appId: String, deviceId: String)
}
