/*
 * Suspending call given only the customer id, without app or device ids.
 */
package co.belvirex.app.account.utils.repositories

interface UserParseRepositoryInterface {

    suspend fun identifyUserToDevice(shopifyUserId: String)
}
