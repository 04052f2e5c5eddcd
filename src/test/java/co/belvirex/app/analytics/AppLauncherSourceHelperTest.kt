/*
 * Checks the order in which AppLauncherSourceHelper classifies a launch intent. A data URI makes
 * it a deep link even when push extras are present. Push extras alone make it a push notification.
 * A bare MAIN intent is a direct launch.
 */
package co.belvirex.app.analytics

import android.content.Intent
import android.net.Uri
import co.belvirex.app.analytics.helpers.AppLauncherSourceHelper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLauncherSourceHelperTest {

    /**
     * Builds a fresh intent on every call, so setData in the first assertion does not reach the
     * second.
     */
    private fun pushIntent() = Intent(Intent.ACTION_MAIN).putExtra("google.message_id", "0:1").putExtra("product_id", "1")

    @Test
    fun aLinkWinsOverAPushPayloadAndAnythingElseIsADirectLaunch() {
        assertEquals(
            AppLauncherSourceHelper.DEEP_LINK,
            AppLauncherSourceHelper.getSource(pushIntent().setData(Uri.parse("https://shop.example/products/dress")))
        )
        assertEquals(AppLauncherSourceHelper.PUSH_NOTIFICATION, AppLauncherSourceHelper.getSource(pushIntent()))
        assertEquals(AppLauncherSourceHelper.DIRECT, AppLauncherSourceHelper.getSource(Intent(Intent.ACTION_MAIN)))
    }
}
