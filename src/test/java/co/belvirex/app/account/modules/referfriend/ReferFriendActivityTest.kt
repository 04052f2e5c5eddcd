/*
 * Signs a customer in through UserRepository and sets up Talkable. It fetches the customer's offer
 * code separately, then opens the refer-a-friend activity. It checks that the Talkable offer
 * fragment shown in its container displays that same code and that the progress indicator is gone.
 * It polls with its own waitFor, which gives up after ten seconds.
 */
package co.belvirex.app.account.modules.referfriend

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import co.belvirex.app.account.R
import co.belvirex.app.utils.dataSources.referfriend.TalkableDataSource
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import com.talkable.sdk.TalkableOfferFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The refer-a-friend screen of a customer signed in at the stand-in shop, with Talkable set up as
 * the start does when the integration is on.
 */
@RunWith(RobolectricTestRunner::class)
class ReferFriendActivityTest {

    @Test
    fun showsTheTalkableOfferOfTheSignedInCustomer() {
        // The Shopify client is set up before any repository call in this test.
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
        var signedIn = false
        UserRepository.authenticateUser("jane.doe@example.com", "Secret123", { signedIn = true }, { throw it })
        // takeIf turns false into null, so polling goes on until the sign-in callback has run.
        waitFor { signedIn.takeIf { it } }
        TalkableDataSource.setup()
        var janesCode: String? = null
        // Fetched apart from the screen so the test knows which code the offer should show.
        TalkableDataSource.loadOfferCode("jane.doe@example.com", { janesCode = it }, { throw it })

        val activity = Robolectric.buildActivity(ReferFriendActivity::class.java).setup().get()
        // Polls until the activity has put the offer fragment in its container.
        val offer = waitFor { activity.supportFragmentManager.findFragmentById(R.id.container) as? TalkableOfferFragment }
        waitFor { janesCode }

        // contains compares whole strings, so some TextView's full text must equal the code.
        assertTrue(texts(offer.requireView()).contains(janesCode))
        // A hidden indicator means the screen has finished loading.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.progressIndicator).visibility)
    }

    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Works like the shared waitFor but gives up after ten seconds instead of a minute.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within ten seconds")
    }
}
