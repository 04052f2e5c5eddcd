package co.belvirex.app.subscriptions

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.R as AccountR
import co.belvirex.app.main.R as MainR
import co.belvirex.app.subscriptions.modules.subscriptions.SubscriptionsActivity
import co.belvirex.app.subscriptions.utils.adapters.AddressesAdapter
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import com.parse.ParseTestSupport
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
 * The sample customer's Recharge subscriptions (Recharge is on in sample-us), against the
 * stand-in Recharge server, whose changes last for the test run: each test leaves its
 * subscription as usable as it found it.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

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
    fun myAccountListsTheSubscriptionsAndANewQuantitySavedShowsAfterARefresh() {
        val main = startSignedIn()
        texts(main.findViewById(MainR.id.menuRecyclerView)).first { it.text == "My Account" }.let { (it.parent as View).performClick() }
        val accountMenu = waitFor { main.findViewById<RecyclerView>(AccountR.id.accountMenuRecyclerView)?.takeIf { it.childCount > 0 } }
        texts(accountMenu).first { it.text == "My subscriptions" }.let { (it.parent as View).performClick() }
        val listController = Robolectric.buildActivity(SubscriptionsActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup()
        val list = listController.get()

        val rows = waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount == 4 } }
        val shown = texts(rows).map { it.text.toString() }
        assertEquals(listOf("Active subscriptions", "Ribbed Knit Top", "Paused subscriptions", "Cotton Poplin Shirt"), shown.filter { "subscriptions" in it || "Top" in it || "Shirt" in it })
        assertTrue(shown.containsAll(listOf("Next billing: Jan 5, 2027", "Paused", "1 × $58.50")))

        val details = openDetails(list)
        assertEquals("Ribbed Knit Top - Ivory / M", details.text(R.id.nameLabel))
        val quantity = details.text(R.id.quantityLabel).substringAfter(": ").toInt()
        details.findViewById<View>(R.id.quantityLayout).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        views(picker.window!!.decorView, NumberPicker::class.java).single().value = quantity + 1
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Quantity: ${quantity + 1}", details.text(R.id.quantityLabel))
        details.save(R.id.saveButton)

        listController.pause().resume()
        waitFor { texts(rows).firstOrNull { it.text == "${quantity + 1} × $30.60" } }
    }

    @Test
    fun skipAndUnskipTheNextChargeThenDeactivateAndReactivate() {
        startSignedIn()
        val details = openDetails(Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get())
        val label = details.findViewById<TextView>(R.id.skippedOrderLabel)
        assertFalse(label.isShown)

        details.menu(R.id.skipNextCharge)
        assertEquals("Your order of Jan 5, 2027 is skipped", label.text.toString())
        assertTrue(label.isShown)
        assertFalse(details.menuItemVisible(R.id.skipNextCharge))
        details.menu(R.id.unskipNextCharge)
        assertFalse(label.isShown)
        assertTrue(details.menuItemVisible(R.id.skipNextCharge))

        details.menu(R.id.deactivateSubscription)
        assertEquals("Paused", details.text(R.id.nextBillingLabel))
        assertTrue(details.findViewById<View>(R.id.subscriptionPausedLayout).isShown)
        assertFalse(details.findViewById<View>(R.id.saveButton).isShown)
        assertFalse(details.menuItemVisible(R.id.skipNextCharge) || details.menuItemVisible(R.id.deactivateSubscription))
        details.save(R.id.reactivateButton)
        assertTrue(details.text(R.id.nextBillingLabel).startsWith("Next billing: "))
        assertFalse(details.findViewById<View>(R.id.subscriptionPausedLayout).isShown)
        assertTrue(details.menuItemVisible(R.id.skipNextCharge))
    }

    @Test
    fun aNewAddressChosenForTheSubscriptionShowsOnItsDetails() {
        startSignedIn()
        val details = openDetails(Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get())
        details.findViewById<View>(R.id.editAddress).performClick()
        val request = shadowOf(details).nextStartedActivity
        val addresses = launch(request)
        val list = addresses.findViewById<RecyclerView>(R.id.recyclerView).adapter as AddressesAdapter
        waitFor { list.addresses.takeIf { it.isNotEmpty() } }

        addresses.findViewById<View>(R.id.addNewAddressButton).performClick()
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        views(form.window!!.decorView, EditText::class.java).zip(listOf("Jane", "Doe", "5 Beacon Street", "Boston", "MA", "02108", "United States"))
            .forEach { (field, value) -> field.setText(value) }
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new address is added to the customer's and selected.
        waitFor { list.addresses.firstOrNull { it.address1 == "5 Beacon Street" }?.takeIf { it.id == list.selectedAddressId } }
        addresses.findViewById<View>(R.id.saveButton).performClick()
        waitFor { addresses.isFinishing.takeIf { it } }

        shadowOf(details).receiveResult(request, shadowOf(addresses).resultCode, null)
        waitFor { details.text(R.id.shippingAddressLabel).takeIf { it == "Jane Doe\n5 Beacon Street\nBoston, MA, 02108\nUnited States" } }
    }

    private fun startSignedIn(): Activity {
        PreferencesHelper.isFirstLaunch = false
        val splash = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        val main = launch(waitFor { shadowOf(splash).nextStartedActivity })
        var signedIn = false
        UserRepository.authenticateUser("jane.doe@example.com", "Secret123", { signedIn = true }, { throw it })
        waitFor { signedIn.takeIf { it } }
        return main
    }

    /** The details of the Ribbed Knit Top subscription, tapped in the list. */
    private fun openDetails(list: Activity): Activity {
        val rows = waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 0 } }
        (0 until rows.childCount).map { rows.getChildAt(it) }.first { row -> texts(row).any { it.text == "Ribbed Knit Top" } }.performClick()
        val details = launch(shadowOf(list).nextStartedActivity)
        waitFor { details.text(R.id.shippingAddressLabel).takeIf { it.isNotEmpty() } }
        return details
    }

    /** Clicks the view, then waits for the call it makes to Recharge to end. */
    private fun Activity.save(id: Int) {
        findViewById<View>(id).performClick()
        waitFor { findViewById<View>(R.id.progressIndicator).takeIf { it.visibility == View.GONE } }
    }

    private fun Activity.menu(id: Int) {
        waitFor { findViewById<Toolbar>(R.id.toolbar).menu.findItem(id) }
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        waitFor { findViewById<View>(R.id.progressIndicator).takeIf { it.visibility == View.GONE } }
    }

    private fun Activity.menuItemVisible(id: Int): Boolean {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewById<Toolbar>(R.id.toolbar).menu.findItem(id).isVisible
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun texts(view: View) = views(view, TextView::class.java)

    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            // Frames (layout, the toolbar's menu) wait for the clock, which moves with real time here.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within a minute")
    }
}
