/*
 * Opens the shoppable feed two ways and checks what it loads: from the dashboard's view-all
 * through FourSixtyListener, and through FourSixtyNavigator with a product id. Each screen is
 * launched from the intent the previous one started. layOut() advances the main looper past the
 * one-second click guard so posts and layout run before holders are read.
 */
package co.belvirex.app.foursixty

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.foursixty.utils.listeners.FourSixtyListener
import co.belvirex.app.main.dashboard.DashboardTabFragment
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.navigation.FourSixtyNavigator
import co.belvirex.app.waitFor
import com.parse.ParseTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeUnit

/**
 * The shoppable Instagram screen against the stand-in Foursixty feed.
 */
@RunWith(RobolectricTestRunner::class)
class FourSixtyActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun grantPermissions() {
        // The feed and the dashboard load over the network.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun destroyParse() {
        // Parse is reset after each test.
        ParseTestSupport.destroyParse()
    }

    @Test
    fun theDashboardsViewAllOpensTheFeedWhichPagesAndWhoseAnchorOpensItsProduct() {
        // Lets the splash screen go straight to main.
        PreferencesHelper.isFirstLaunch = false
        val main = launch(nextStarted(launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)))
        // The dashboard tab is a child fragment of one of main's fragments and is awaited until it
        // is added.
        val tab = waitFor {
            (main as FragmentActivity).supportFragmentManager.fragments
                .flatMap { it.childFragmentManager.fragments }.firstOrNull { it is DashboardTabFragment }
        }
        (tab as FourSixtyListener).onViewAllClicked()
        val feed = launch(nextStarted(main))
        val list = feed.findViewById<RecyclerView>(R.id.fourSixtyRecyclerView)

        // The first page; the second comes once the list shows its end.
        assertEquals(8, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
        list.scrollToPosition(7)
        // Scrolling to the last item loads the next page, which brings the count from 8 to 12.
        waitFor { list.adapter?.itemCount?.takeIf { it == 12 } }

        list.scrollToPosition(0)
        // Scrolls back and lays out so position 0 has a holder.
        layOut()
        val post = list.findViewHolderForAdapterPosition(0)!!.itemView
        // The post's first anchor shows the tagged product's name.
        post.findViewById<ViewGroup>(R.id.anchorsLayout).getChildAt(0).performClick()
        layOut()
        val name = post.findViewById<TextView>(R.id.productNameLabel)
        assertEquals("Linen Wrap Dress", name.text.toString())
        (name.parent as View).performClick()
        assertEquals("gid://shopify/Product/1", nextStarted(feed).getStringExtra("product_id"))
    }

    @Test
    fun aProductsFeedHoldsOnlyThePostsTaggingIt() {
        // A bare activity serves as the caller that starts the feed.
        val productPage = Robolectric.buildActivity(Activity::class.java).setup().get()
        // The feed is limited to posts tagging product "9".
        FourSixtyNavigator.openFourSixtyActivity(productPage, "9")

        val feed = launch(nextStarted(productPage))

        val list = feed.findViewById<RecyclerView>(R.id.fourSixtyRecyclerView)
        // Only three posts tag that product.
        assertEquals(3, waitFor { list.adapter?.itemCount?.takeIf { it > 0 } })
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Waits for the next intent the activity starts.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** Past the one-second guard of the safe click listeners, with posted work and layout run. */
    private fun layOut() {
        // Three one-second steps.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS) }
    }
}
