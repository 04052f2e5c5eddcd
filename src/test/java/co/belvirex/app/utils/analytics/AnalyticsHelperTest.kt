/*
 * Checks that AnalyticsHelper passes setup and every logged event to each manager it is given. A
 * recording AnalyticsManager keeps each setup app id and each tracked event, with its parameters,
 * in call order. Two recorders are handed to setup, then a product search and a cart-open are
 * logged, and both recorders must hold the same lists. Setup runs first because the managers reach
 * the helper only through that call.
 */
package co.belvirex.app.utils.analytics

import android.content.Context
import co.belvirex.app.analytics.enums.AnalyticsEvents
import co.belvirex.app.analytics.extensions.RESULTS_COUNT_PARAMETER
import co.belvirex.app.analytics.extensions.SEARCH_QUERY_PARAMETER
import co.belvirex.app.analytics.managers.AnalyticsManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AnalyticsHelperTest {

    /**
     * Implements AnalyticsManager by appending to lists, so the assertions can check both which
     * calls were made and in what order.
     */
    private class RecordingManager : AnalyticsManager {
        val setupAppIds = mutableListOf<String>()
        val events = mutableListOf<Pair<AnalyticsEvents, Map<String, Any>>>()

        override fun setup(context: Context, appId: String, appLauncherSource: String?) {
            setupAppIds += appId
        }

        override fun trackEvent(event: AnalyticsEvents, parameters: Map<String, Any>) {
            events += event to parameters
        }
    }

    @Test
    fun everyManagerIsSetUpAndReceivesEveryEvent() {
        val first = RecordingManager()
        val second = RecordingManager()

        AnalyticsHelper.setup(RuntimeEnvironment.getApplication(), "app-1", listOf(first, second))
        AnalyticsHelper.logProductSearch("dress", 3)
        AnalyticsHelper.logCartOpened()

        listOf(first, second).forEach { manager ->
            assertEquals(listOf("app-1"), manager.setupAppIds)
            // The order is checked as well as the content: PRODUCT_SEARCHED must come before
            // CART_OPENED, as in the log calls above.
            assertEquals(listOf(AnalyticsEvents.PRODUCT_SEARCHED, AnalyticsEvents.CART_OPENED), manager.events.map { it.first })
            // Only the first event, the search, is checked for parameters: "dress" and the count 3
            // must arrive unchanged under the two parameter keys.
            assertEquals(mapOf(SEARCH_QUERY_PARAMETER to "dress", RESULTS_COUNT_PARAMETER to 3), manager.events.first().second)
        }
    }
}
