/*
 * Drives the account flows under Robolectric: it launches the activity named by an intent, follows
 * each next started intent, clicks views and polls the main looper. Most tests go from the
 * launcher through the splash to the main screen, sign in through UserRepository and then open an
 * entry of the main menu. The helpers share one pattern: launch sets up the activity named by an
 * intent's component, nextStarted polls for the next started intent, and idle moves the looper
 * clock past the click guard. Network permissions are granted before each test and Parse is torn
 * down after it.
 */
package co.belvirex.app.account

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.R as AccountR
import co.belvirex.app.account.modules.userauthentication.UserAuthenticationFragment
import co.belvirex.app.await
import co.belvirex.app.favorite.R as FavoriteR
import co.belvirex.app.favorite.modules.favorite.FavoriteFragment
import co.belvirex.app.main.R as MainR
import co.belvirex.app.main.main.MainActivity
import co.belvirex.app.onboarding.R as OnboardingR
import co.belvirex.app.order.R as OrderR
import co.belvirex.app.order.modules.myorders.MyOrdersActivity
import co.belvirex.app.order.modules.myorders.MyOrdersFragment
import co.belvirex.app.utils.customviews.InputFieldView
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import co.belvirex.app.waitFor
import com.google.gson.JsonParser
import com.parse.ParseTestSupport
import com.shopify.buy3.Storefront
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The account screens against the stand-in shop: the sign-in screen, the wish list and the orders,
 * each opened from where the app opens it.
 */
@RunWith(RobolectricTestRunner::class)
class AccountScreensTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun grantPermissions() {
        // Granted before every test so that the app's network-state checks succeed in the shadow
        // application.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun destroyParse() {
        // Resets Parse after every test so that its state does not carry into the next test.
        ParseTestSupport.destroyParse()
    }

    @Test
    fun onboardingsLogInOpensTheSignInScreenWhichShowsAWrongPasswordAndReturnsSignedIn() {
        // Launcher intent to the first activity, then to the one it starts. That second screen is
        // used as onboarding, since the test clicks its login button.
        val onboarding = launch(nextStarted(launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)))
        // Two seconds of looper time so that the first click gets past the one-second guard.
        idle(2)
        onboarding.findViewById<View>(OnboardingR.id.loginButton).performClick()
        // The sign-in screen opens over the main screen.
        val signIn = launch(nextStarted(onboarding))
        // nextStartedActivity removes each intent as it returns it. So this second call gets the
        // intent started after the sign-in one, which must be the main activity.
        assertEquals(AddressableActivities.MAIN_ACTIVITY.className, nextStarted(onboarding).component?.className)
        idle(2)

        signIn(signIn, "Wrong123")
        // A wrong password shows an AlertDialog; the test polls until it is the latest dialog.
        val dialog = waitFor { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("Unidentified customer", dialog.findViewById<TextView>(android.R.id.message)?.text.toString())
        // A failed sign-in leaves the screen open so the customer can retry.
        assertFalse(signIn.isFinishing)
        dialog.dismiss()

        // Moves the clock again so the second login click is not swallowed by the guard.
        idle(2)
        signIn(signIn, "Secret123")
        // takeIf turns false into null, so waitFor keeps polling until the activity is finishing.
        waitFor { signIn.isFinishing.takeIf { it } }
        // A successful sign-in finishes with RESULT_OK and leaves the repository signed in.
        assertEquals(Activity.RESULT_OK, shadowOf(signIn).resultCode)
        assertTrue(UserRepository.isUserLoggedIn())
    }

    @Test
    fun theCheckoutsSignInHandsBackItsPaymentType() {
        startToMain()
        // Opens the sign-in screen directly with a payment type, as checkout would. The same value
        // must come back in the result intent.
        val intent = AddressableActivities.USER_AUTHENTICATION_ACTIVITY.getIntentFor(application.packageName)
            .putExtra("paymentType", PaymentType.KLARNA)
        val signIn = launch(intent)
        idle(2)

        signIn(signIn, "Secret123")

        waitFor { signIn.isFinishing.takeIf { it } }
        assertEquals(PaymentType.KLARNA, shadowOf(signIn).resultIntent.getSerializableExtra("paymentType"))
    }

    @Test
    fun theMenusWishListListsTheFavoritesWhichOpenAndRemoveToThePlaceholder() {
        val main = startSignedIn()
        // Cleared first so that the list holds product 1 only and child 0 is its card.
        WishListRepository.clearData()
        // Runs the add to completion before the menu opens the list.
        runBlocking { WishListRepository.addItemToWishList("101", product(1)) }
        openMenuEntry(main, "Wish List")

        // Polls until the fragment is in the container, has a view and its list has at least one
        // laid-out child.
        val list = waitFor { fragment<FavoriteFragment>(main)?.view?.findViewById<RecyclerView>(FavoriteR.id.recyclerView)?.takeIf { it.childCount > 0 } }
        val card = list.getChildAt(0)
        assertEquals("Linen Wrap Dress", card.findViewById<TextView>(co.belvirex.app.R.id.itemName).text.toString())
        card.performClick()
        // Clicking the card starts the product screen. Its product extra carries the id built by
        // product(1), read back as "1".
        assertEquals("1", RawIdHelper.rawId(nextStarted(main).getSerializableExtra("product") as Storefront.Product))

        // The heart on the card removes the favorite, after which the fragment should switch to
        // its placeholder.
        card.findViewById<View>(co.belvirex.app.R.id.favoriteButton).performClick()
        val placeholder = fragment<FavoriteFragment>(main)!!.requireView().findViewById<View>(FavoriteR.id.placeholder)
        waitFor { placeholder.isShown.takeIf { it } }
        // The list was captured before the removal; its adapter is now empty.
        assertEquals(0, list.adapter?.itemCount)
        assertTrue(texts(placeholder).any { it.text == "No favorites yet" })
    }

    @Test
    fun theMenusOrdersListTheCustomersOrders() {
        val main = startSignedIn()
        openMenuEntry(main, "Orders")

        // Polls until the orders fragment's list has a laid-out row; the row texts below come from
        // the signed-in customer's orders.
        val list = waitFor { fragment<MyOrdersFragment>(main)?.view?.findViewById<RecyclerView>(OrderR.id.recyclerView)?.takeIf { it.childCount > 0 } }
        val order = list.getChildAt(0)
        assertEquals("#1001 · Nov 2, 2020", order.findViewById<TextView>(OrderR.id.orderDate).text.toString())
        assertEquals("1 × Linen Wrap Dress\n2 × Ribbed Knit Top", order.findViewById<TextView>(OrderR.id.orderDescription).text.toString())
        assertEquals("$175.51", order.findViewById<TextView>(OrderR.id.orderTotal).text.toString())
    }

    @Test
    fun myAccountsFavoritesAndOrdersOpenTheirScreens() {
        val main = startSignedIn()
        WishListRepository.clearData()
        runBlocking { WishListRepository.addItemToWishList("101", product(1)) }
        openMenuEntry(main, "My Account")

        // My Account's content lives in the main activity's view tree, so it is looked up on main.
        // The test polls until the favorites carousel has a child.
        val favorites = waitFor { main.findViewById<RecyclerView>(AccountR.id.favoritesRecyclerView)?.takeIf { it.childCount > 0 } }
        favorites.getChildAt(0).performClick()
        assertEquals("1", RawIdHelper.rawId(nextStarted(main).getSerializableExtra("product") as Storefront.Product))

        val menu = main.findViewById<RecyclerView>(AccountR.id.accountMenuRecyclerView)
        // The click goes to the label's parent, the menu row, found through the label's text.
        texts(menu).first { it.text == "My orders" }.let { (it.parent as View).performClick() }
        // "My orders" from My Account starts its own activity and does not swap a fragment.
        val orders = launch(nextStarted(main))
        assertTrue(orders is MyOrdersActivity)
        waitFor { orders.findViewById<RecyclerView>(OrderR.id.recyclerView)?.adapter?.itemCount?.takeIf { it > 0 } }

        // "View all" replaces the main container's content with the favorites fragment.
        main.findViewById<View>(AccountR.id.viewAll).performClick()
        waitFor { fragment<FavoriteFragment>(main) }
    }

    @Test
    fun myAccountShownAgainByBackSwapsToTheSignInOnceOnLogout() {
        val main = startSignedIn()
        openMenuEntry(main, "My Account")
        // findViewById returns null until My Account's view is attached, so this waits for it.
        waitFor { main.findViewById<View>(AccountR.id.accountMenuRecyclerView) }
        openMenuEntry(main, "Orders")
        waitFor { fragment<MyOrdersFragment>(main) }
        // Back returns from Orders to My Account, which is then shown again.
        main.onBackPressed()
        idle(2)
        // The callback is registered only after back, so it counts only fragments created by the
        // logout. true includes fragments nested in other fragments.
        val placed = ArrayList<Fragment>()
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
                if (f is UserAuthenticationFragment) placed += f
            }
        }, true)

        main.findViewById<View>(MainR.id.logoutButton).performClick()
        idle(2)

        // Exactly one sign-in fragment is created: neither none nor a duplicate.
        assertEquals(1, placed.size)
    }

    @Test
    fun aCustomerWithoutOrdersSeesThePlaceholder() {
        startToMain()
        // nanoTime gives each run a fresh address, so creating the customer does not clash with an
        // earlier one.
        val email = "new.${System.nanoTime()}@example.com"
        // The error callback rethrows; the success callback hands Unit to await, which polls until
        // it arrives.
        await<Unit> { result -> UserRepository.createCustomer("New", "Shopper", email, "Secret123", { result(Unit) }, { throw it }) }
        signInAs(email)

        // Opens the orders screen directly by its addressable intent, not through a menu.
        val orders = launch(AddressableActivities.MY_ORDERS_ACTIVITY.getIntentFor(application.packageName))

        val placeholder = orders.findViewById<View>(OrderR.id.placeholder)
        waitFor { placeholder.isShown.takeIf { it } }
        assertEquals("You have no orders yet", orders.findViewById<TextView>(OrderR.id.noOrdersTitle).text.toString())
        assertEquals(0, orders.findViewById<RecyclerView>(OrderR.id.recyclerView).adapter?.itemCount)
    }

    /**
     * Fills both fields and clicks login; it does not wait for the result.
     */
    private fun signIn(activity: Activity, password: String) {
        activity.findViewById<InputFieldView>(AccountR.id.emailInputField).setText("jane.doe@example.com")
        activity.findViewById<InputFieldView>(AccountR.id.passwordInputField).setText(password)
        activity.findViewById<View>(AccountR.id.loginButton).performClick()
    }

    /**
     * Signs in through the repository, not through the sign-in screen.
     */
    private fun startSignedIn(): MainActivity = startToMain().also { signInAs("jane.doe@example.com") }

    private fun signInAs(email: String) {
        await<Unit> { result -> UserRepository.authenticateUser(email, "Secret123", { result(Unit) }, { throw it }) }
    }

    /**
     * With the first-launch flag off, the splash goes on to main. The cast fails if it starts
     * anything else.
     */
    private fun startToMain(): MainActivity {
        PreferencesHelper.isFirstLaunch = false
        val splash = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        return launch(nextStarted(splash)) as MainActivity
    }

    private fun openMenuEntry(main: MainActivity, title: String) {
        idle(2)
        // first throws if no text in the menu matches the title. The click goes to the row holding
        // the label.
        texts(main.findViewById(MainR.id.menuRecyclerView)).first { it.text == title }.let { (it.parent as View).performClick() }
    }

    /**
     * The fragment currently in main's container, or null when it is missing or of another type.
     */
    private inline fun <reified T : Fragment> fragment(main: MainActivity): T? =
        main.supportFragmentManager.findFragmentById(MainR.id.container) as? T

    /**
     * A product built from JSON holding only its global id. The trailing number is what the tests
     * read back as the raw id.
     */
    private fun product(id: Int) = Storefront.Product(JsonParser.parseString("""{"id":"gid://shopify/Product/$id"}""").asJsonObject)

    /**
     * Collects the TextViews depth first, in child order.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view)
        else -> emptyList()
    }

    /**
     * The intent must name a component. setup() takes the activity through create, start and
     * resume before it is returned.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Null until something is started, so this polls. Each call uses up the intent it returns.
     */
    private fun nextStarted(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** Past the one-second guard of the safe click listeners. */
    private fun idle(seconds: Long) {
        // Moves the main looper's clock forward by that many seconds, running the tasks that come
        // due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
    }
}
