/*
 * Suspending calls that load an App by id and upload a push registration token.
 */
package co.belvirex.app.utils.dataSources.parsestartup

import co.belvirex.app.models.app.App

interface ParseStartUpDataSourceInterface {

    suspend fun fetchApplication(appId: String): App

    suspend fun uploadRegistrationToken(appId: String, token: String, deviceId: String?)
}
