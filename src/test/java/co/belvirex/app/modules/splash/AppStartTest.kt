/*
 * Starts the app from its launcher or from a product link and checks where the splash leads. On
 * first launch it leads to onboarding. A product link leads to the main screen, with the link's
 * handle and variant as extras. A stopped Parse server leads to a no-internet dialog. Each launch
 * builds the intent's activity with Robolectric and reads the next intent it started.
 */
package co.belvirex.app.modules.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.belvirex.app.R
import co.belvirex.app.onboarding.modules.onboarding.OnboardingActivity
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.waitFor
import com.parse.ParseTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The app started from its launcher, as a device starts it, against the Parse and Shopify stand-in
 * servers of the test run.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun grantPermissions() {
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun destroyParse() {
        ParseTestSupport.destroyParse()
    }

    @Test
    fun theFirstLaunchOfTheSampleShopShowsOnboarding() {
        // Relies on the preferences of a fresh test, where the first-launch flag is still set.
        assertTrue(PreferencesHelper.isFirstLaunch)

        val next = nextActivity(launch(launcherIntent()))

        assertEquals(OnboardingActivity::class.java.name, next.component?.className)
    }

    @Test
    fun theSplashReportsNoInternetAfterItsRetriesWhenParseIsDown() {
        // A short initial delay keeps the splash's retries quick; the finally block puts back 1000
        // so later tests wait as before.
        ParseTestSupport.setInitialRetryDelay(1)
        // Stopped before the launch so every retry fails. The finally block starts it again even
        // when an assertion fails.
        parseServer("stop")
        try {
            launch(launcherIntent())
            // The dialog appears only after the retries run out, so it is waited for.
            val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
            assertEquals(application.getString(R.string.no_internet_message), dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        } finally {
            parseServer("start")
            ParseTestSupport.setInitialRetryDelay(1000)
        }
    }

    @Test
    fun aProductLinkReachesMainWithItsExtras() {
        PreferencesHelper.isFirstLaunch = false
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8580/products/linen-shirt?variant=4021"))
        // Resolves which activity of this package handles the link, as the system would, then
        // sends the link to it explicitly.
        val splash = application.packageManager.resolveActivity(link.setPackage(application.packageName), 0)!!

        val next = nextActivity(launch(link.setClassName(application, splash.activityInfo.name)))

        assertEquals(AddressableActivities.MAIN_ACTIVITY.className, next.component?.className)
        // The handle is expected from the link's path and the variant from its query parameter.
        assertEquals("linen-shirt", next.getStringExtra("product_handle"))
        assertEquals("4021", next.getStringExtra("variant_id"))
    }

    private fun launcherIntent() = application.packageManager.getLaunchIntentForPackage(application.packageName)!!

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun nextActivity(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** The stand-in Parse server runs outside Robolectric's sandbox: it is reached through the class loader of the test run. */
    private fun parseServer(method: String) {
        // The method is static and takes no arguments, so invoke gets null as its receiver.
        ClassLoader.getSystemClassLoader().loadClass("co.belvirex.stubs.parse.ParseServer").getMethod(method).invoke(null)
    }
}
