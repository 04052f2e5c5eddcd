/*
 * Links the shop user to this device by sending the user id, current app id and tracker device id
 * through the Parse data source. A success is recorded in preferences. Errors from the data source
 * are logged and never rethrown to the caller.
 */
package co.belvirex.app.account.utils.repositories

import co.belvirex.app.account.utils.datasources.UserParseDataSource
import co.belvirex.app.account.utils.datasources.UserParseDataSourceInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PreferencesHelperInterface
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepositoryInterface

class UserParseRepository(
    private val preferencesHelper: PreferencesHelperInterface = PreferencesHelper,
    private val userParseDataSource: UserParseDataSourceInterface = UserParseDataSource(),
    private val appSwitchRepository: AppSwitchRepositoryInterface = AppSwitchRepository,
    private val analyticsHelper: AnalyticsHelper = AnalyticsHelper,
    private val logger: LogInterface = Logger
) : UserParseRepositoryInterface {

    override suspend fun identifyUserToDevice(shopifyUserId: String) {
        // Once the flag is stored, repeated calls return at once without any network work.
        if (preferencesHelper.hasIdentifiedUserToDevice) return

        val currentAppId = appSwitchRepository.getCurrentAppId()
        // With no tracker device id there is nothing to link, so it returns without setting the
        // flag, and a later call tries again.
        val deviceId = analyticsHelper.getDeviceIdFromBelvirexTracker() ?: return

        try {
            userParseDataSource.identifyUserToDevice(shopifyUserId, currentAppId, deviceId)
        } catch (e: Exception) {
            logger.logError(TAG, "Failed to identify user to device", e)
            // Returning here skips setting the flag, so a failed link is attempted again on the
            // next call.
            return
        }
        // The flag is set only after the data source call returns without throwing.
        preferencesHelper.hasIdentifiedUserToDevice = true
    }

    companion object {
        private const val TAG = "UserParseRepository"
    }

}
