/*
 * Drives the loyalty rewards screen end to end under Robolectric. Each test starts the app from
 * its launcher intent and signs a customer in through UserRepository, then opens
 * MyRewardsActivity. The first test reaches it through the side menu and the account menu; the
 * others open it by its addressable intent. Checks read the visible TextViews of a view tree, and
 * clicks go to a found label's parent row. The tests share statically held state
 * (PreferencesHelper, CartRepository, CheckoutRepository, Parse), which the @After step resets.
 * waitFor and idle move the main looper forward while data loads.
 */
package co.belvirex.app.loyalty

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import co.belvirex.app.account.R as AccountR
import co.belvirex.app.await
import co.belvirex.app.loyalty.modules.myrewards.MyRewardsActivity
import co.belvirex.app.loyalty.modules.myrewardsdialog.MyRewardsDialogFragment
import co.belvirex.app.main.R as MainR
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.waitFor
import com.parse.ParseTestSupport
import com.shopify.buy3.Storefront
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.math.BigDecimal
import java.time.Duration

/**
 * The loyalty rewards against the stand-in programs: the sample US app runs Smile, the EU one Swell.
 */
@RunWith(RobolectricTestRunner::class)
class MyRewardsTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun grantPermissions() {
        // Granted before any activity is launched, so the activities started afterwards see both
        // network permissions as held.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun clear() {
        // The third test leaves a discounted checkout and a cart line, and both repositories are
        // reached statically, so they must be emptied or they carry into later tests.
        CheckoutRepository.clear()
        CartRepository.clear()
        // The cleared cart is posted before the next test's looper starts.
        shadowOf(Looper.getMainLooper()).idle()
        // Torn down last, so the next test's app start initialises Parse again.
        ParseTestSupport.destroyParse()
    }

    @Test
    fun myAccountsRewardsShowTheSmileBalanceAndTierTheWaysToEarnAndTheReferralLink() {
        val main = startSignedIn("jane.doe@example.com")
        // Two seconds of looper time let the main screen load and get past the click guard before
        // the menu is tapped.
        idle(2)
        // click throws a NullPointerException if no visible label reads exactly "My Account".
        click(main.findViewById(MainR.id.menuRecyclerView), "My Account")
        // The account menu fills in asynchronously, so waitFor retries until its RecyclerView
        // exists and has at least one child.
        click(waitFor { main.findViewById<RecyclerView>(AccountR.id.accountMenuRecyclerView)?.takeIf { it.childCount > 0 } }, "My loyalty rewards")
        // Robolectric only records the intent the account screen started; it is taken from the
        // main activity's shadow and built here.
        val rewards = launch(nextStarted(main)) as MyRewardsActivity

        // The balance loads after launch, so the exact text is waited for before the other checks.
        waitFor { shown(rewards, "700 points") }
        assertNotNull(shown(rewards, "Silver tier"))
        // Searched only inside the toolbar, so the "700" label must be the toolbar's own and not
        // the main balance text.
        assertNotNull(shown(rewards.findViewById(R.id.toolbar), "700"))
        rewards.findViewById<View>(R.id.expandActionTextView).performClick()
        assertEquals(4, rewards.findViewById<RecyclerView>(R.id.recyclerView).adapter?.itemCount)
        rewards.findViewById<View>(R.id.shareButton).performClick()
        // Sharing goes through a chooser, whose started intent wraps the real share intent in
        // EXTRA_INTENT; it is unwrapped here to read the shared text.
        val share = nextStarted(rewards).getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("Shop with my link: http://127.0.0.1:8589/r/jane-smile", share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theEuAppShowsTheSwellBalanceWithTheTiersLevelAndProgress() {
        // Set before the launcher start below, so the app that starts is the EU sample.
        PreferencesHelper.appId = "sample-eu"
        startSignedIn("jane.doe@example.com")
        val rewards = launch(AddressableActivities.MY_LOYALTY_REWARDS_ACTIVITY.getIntentFor(application.packageName))

        // Checks are kept to the balance section, so labels elsewhere on screen stay out of the
        // ordered list below.
        val balance = rewards.findViewById<View>(R.id.balanceSectionContainer)
        waitFor { shown(balance, "450 points") }
        // texts walks children in tree order and skips hidden views, so an extra, missing or
        // reordered visible label fails this comparison.
        assertEquals(listOf("450 points", "VIP", "Level 2", "900", "2000"), texts(balance).map { it.text.toString() })
    }

    @Test
    fun aNewMemberIsSetUpCannotBuyALockedRewardAndAppliesABoughtOneToTheCart() {
        // With a null email, startSignedIn creates a fresh customer, so the rewards screen starts
        // in its setting-up state.
        startSignedIn(null)
        val dress = await<Storefront.Product> { ShopifyProductsDataSource.findProductByHandle("linen-wrap-dress", it) { e -> throw e } }
        // The cart line gives the bought reward a checkout to be applied to; the product's first
        // variant is used.
        CartRepository.addProduct(CartItem(dress, dress.variants.edges.first().node, count = 1))
        val rewards = launch(AddressableActivities.MY_LOYALTY_REWARDS_ACTIVITY.getIntentFor(application.packageName))

        // The program enrols the new customer meanwhile; a pull shows the sign-up points.
        waitFor { rewards.findViewById<View>(R.id.settingUpTextView).isShown.takeIf { it } }
        // SwipeRefreshLayout offers no public way to fire its listener, so the private mListener
        // field is read by reflection and invoked the way a pull would.
        val pull = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (pull.get(rewards.findViewById(R.id.swipeRefresh)) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor { shown(rewards, "300 points") }

        // Two seconds past the click guard, so the toolbar click below is not dropped after the
        // refresh.
        idle(2)
        waitFor { shown(rewards.findViewById(R.id.toolbar), "300") }
        click(rewards.findViewById(R.id.toolbar), "300")
        // The toolbar balance opens the dialog fragment; the test waits until it is added under
        // its tag and has a view.
        val dialog = waitFor { (rewards as AppCompatActivity).supportFragmentManager.findFragmentByTag(MyRewardsDialogFragment.TAG)?.view }
        waitFor { shown(dialog, "\$10 off coupon") }
        // Each reward row is found through its name label; the expected lock states are the first
        // row unlocked and the next two locked at a 300-point balance.
        assertEquals(listOf(false, true, true), texts(dialog).filter { it.id == R.id.rewardNameTextView }
            .map { (it.parent as View).findViewById<View>(R.id.lockImageView).isShown })

        // A locked reward only shows a toast. With 300 points, "200 more" means this reward costs
        // 500.
        click(dialog, "\$10 off coupon")
        assertEquals("You need 200 more points for this reward.", ShadowToast.getTextOfLatestToast())
        // Buying it shows the code selected in the unclaimed list, and the balance falls from 300
        // to 50, so this reward costs 250.
        click(dialog, "\$5 off coupon")
        val code = waitFor { shown(dialog.findViewById(R.id.unclaimedRewardsRecyclerView), "LOYALTY5") }
        assertTrue((code.parent as View).isSelected)
        assertNotNull(shown(dialog, "Your balance: 50 points"))

        idle(2)
        dialog.findViewById<View>(R.id.applyRewardButton).performClick()
        waitFor { shown(dialog, "\$5 off coupon applied to your cart") }
        assertEquals("LOYALTY5", CheckoutRepository.checkout?.firstDiscountCodeIfApplicable)
        // compareTo is used so a scale difference such as 5 against 5.00 still counts as equal.
        assertEquals(0, BigDecimal(5).compareTo(CheckoutRepository.checkout!!.totalDiscountsValue))
    }

    /** Starts the app and signs in; without an email, as a new customer. */
    private fun startSignedIn(email: String?): Activity {
        // Skips onboarding, so the splash goes straight to the main screen.
        PreferencesHelper.isFirstLaunch = false
        // The launcher intent builds the splash; the intent the splash then starts is built as the
        // main screen.
        val main = launch(nextStarted(launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)))
        // System.nanoTime makes the new customer's email unique, so repeated runs against the same
        // server do not collide; the account is created before the sign-in below.
        val signIn = email ?: "rewards.${System.nanoTime()}@example.com".also { new ->
            await<Storefront.Customer> { UserRepository.createCustomer("New", "Member", new, "Secret123", it) { e -> throw e } }
        }
        await<Storefront.Customer> { UserRepository.authenticateUser(signIn, "Secret123", it) { e -> throw e } }
        return main
    }

    /**
     * Returns the first visible TextView under view whose text equals text exactly, or null.
     */
    private fun shown(view: View, text: String): TextView? = texts(view).firstOrNull { it.text.toString() == text }

    private fun shown(activity: Activity, text: String) = shown(activity.window.decorView, text)

    /**
     * Clicks the label's parent, since the row container takes the click; throws if the label is
     * not shown.
     */
    private fun click(view: View, text: String) = (shown(view, text)!!.parent as View).performClick()

    /**
     * Depth-first in child order. A view that is not shown, hidden itself, under a hidden ancestor
     * or detached, prunes its whole subtree.
     */
    private fun texts(view: View): List<TextView> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> listOfNotNull(view as? TextView)
    }

    /**
     * Builds the class the intent names and takes it through setup() to a resumed, visible
     * activity.
     */
    private fun launch(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className).asSubclass(Activity::class.java), intent).setup().get()

    /**
     * nextStartedActivity consumes the recorded intent, so a second call returns the one started
     * after it.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** Past the one-second guard of the safe click listeners. */
    private fun idle(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
}
