/*
 * Sets up the Parse client, then fetches an app and uploads a registration token as suspend calls.
 */
package co.belvirex.app.utils.repositories.parsestartup

import co.belvirex.app.models.app.App

interface ParseStartUpRepositoryInterface {
    fun initializeParse(parseApplicationId: String, parseServer: String)

    suspend fun fetchApplication(appId: String): App

    suspend fun uploadRegistrationToken(appId: String, token: String)
}
