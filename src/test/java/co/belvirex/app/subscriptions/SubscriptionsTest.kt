/*
 * Signs in the sample customer through the launched app and drives the subscription screens: the
 * list under My Account, one subscription's details and menu actions, the address picker the
 * details start, and the purchase-option dialog. Changes reach the server and last between tests,
 * so each test reads the current state or undoes its own changes. The helpers act through clicks
 * or toolbar menu items and then wait until the progress indicator is gone, which marks the end of
 * the call each action makes.
 */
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.R as AccountR
import co.belvirex.app.main.R as MainR
import co.belvirex.app.subscriptions.modules.subscriptions.SubscriptionsActivity
import co.belvirex.app.subscriptions.utils.adapters.AddressesAdapter
import co.belvirex.app.utils.enums.OrderIntervalUnit
import co.belvirex.app.utils.enums.PurchaseType
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import co.belvirex.app.utils.repositories.user.UserRepository
import com.parse.ParseTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The sample customer's subscriptions (Recharge is on in sample-us) at the stand-in Recharge
 * server, whose changes last for the run: each test leaves the subscription usable as it was.
 */
@RunWith(RobolectricTestRunner::class)
class SubscriptionsTest {

    private val application = RuntimeEnvironment.getApplication()

    @After
    fun destroyParse() {
        ParseTestSupport.destroyParse()
    }

    @Test
    fun myAccountListsTheSubscriptionsAndANewQuantitySavedShowsAfterARefresh() {
        val main = startSignedIn()
        tap(main.findViewById(MainR.id.menuRecyclerView), "My Account")
        tap(waitFor { main.findViewById<RecyclerView>(AccountR.id.accountMenuRecyclerView)?.takeIf { it.childCount > 0 } }, "My subscriptions")
        // The account menu starts the list with an intent. The list is built from that intent here
        // so the test keeps its controller for a later pause and resume.
        val listController = Robolectric.buildActivity(SubscriptionsActivity::class.java, waitFor { shadowOf(main).nextStartedActivity }).setup()
        // Four rows: two section headers, each followed by one subscription.
        val rows = waitFor { listController.get().findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount == 4 } }
        val shown = texts(rows).map { it.text.toString() }
        // The filter keeps the headers ("ubscriptions" matches either case of S) and the product
        // titles (" T" in Top, " S" in Shirt), and drops the dates, prices and states.
        assertEquals(listOf("Active subscriptions", "Ribbed Knit Top", "Paused subscriptions", "Cotton Poplin Shirt"), shown.filter { "ubscriptions" in it || " T" in it || " S" in it })
        assertTrue(shown.containsAll(listOf("Next billing: Jan 5, 2027", "1 × $58.50", "Paused")))

        val details = openDetails(listController.get())
        assertEquals("Ribbed Knit Top - Ivory / M", details.text(R.id.nameLabel))
        // The quantity is read rather than assumed, because saves from earlier runs persist. It is
        // the number after the first ": " in the label.
        val quantity = details.text(R.id.quantityLabel).substringAfter(": ").toInt()
        details.findViewById<View>(R.id.quantityLayout).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // The dialog holds one NumberPicker, and single() fails if there is not exactly one.
        views(picker.window!!.decorView, NumberPicker::class.java).single().value = quantity + 1
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        details.click(R.id.saveButton)

        // Pausing and resuming refreshes the list, so the new quantity shown must come back from
        // the saved subscription.
        listController.pause().resume()
        // The price stays $30.60, so a new quantity of 3, for example, shows as "3 × $30.60".
        waitFor { texts(rows).firstOrNull { it.text == "${quantity + 1} × $30.60" } }
    }

    @Test
    fun skipAndUnskipTheNextChargeThenDeactivateAndReactivate() {
        // Each action is followed by its opposite, which leaves the subscription active with no
        // skipped charge for the other tests.
        val details = openDetails(startSubscriptions())
        val label = details.findViewById<TextView>(R.id.skippedOrderLabel)
        assertFalse(label.isShown)

        details.menu(R.id.skipNextCharge)
        assertEquals("Your order of Jan 5, 2027 is skipped", label.text.toString())
        assertTrue(label.isShown && details.menuShows(R.id.unskipNextCharge) && !details.menuShows(R.id.skipNextCharge))
        details.menu(R.id.unskipNextCharge)
        assertTrue(!label.isShown && details.menuShows(R.id.skipNextCharge))

        details.menu(R.id.deactivateSubscription)
        assertEquals("Paused", details.text(R.id.nextBillingLabel))
        assertTrue(details.findViewById<View>(R.id.subscriptionPausedLayout).isShown && !details.findViewById<View>(R.id.saveButton).isShown)
        assertFalse(details.menuShows(R.id.skipNextCharge) || details.menuShows(R.id.deactivateSubscription))
        details.click(R.id.reactivateButton)
        assertTrue(details.text(R.id.nextBillingLabel).startsWith("Next billing: "))
        assertTrue(!details.findViewById<View>(R.id.subscriptionPausedLayout).isShown && details.menuShows(R.id.skipNextCharge))
    }

    @Test
    fun aNewAddressChosenForTheSubscriptionShowsOnItsDetails() {
        val details = openDetails(startSubscriptions())
        details.findViewById<View>(R.id.editAddress).performClick()
        // The request is kept so the picker's result can be fed back to the details screen once
        // the picker finishes.
        val request = shadowOf(details).nextStartedActivity
        val addresses = launch(request)
        val list = addresses.findViewById<RecyclerView>(R.id.recyclerView).adapter as AddressesAdapter
        // Waits for the customer's existing addresses before adding one.
        waitFor { list.addresses.takeIf { it.isNotEmpty() } }

        addresses.findViewById<View>(R.id.addNewAddressButton).performClick()
        val form = ShadowDialog.getLatestDialog() as AlertDialog
        // zip pairs the form's EditTexts, in layout order, with the seven values; extra items on
        // either side are dropped.
        views(form.window!!.decorView, EditText::class.java).zip(listOf("Jane", "Doe", "5 Beacon Street", "Boston", "MA", "02108", "United States"))
            .forEach { (field, value) -> field.setText(value) }
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The new address is added to the customer's and selected.
        waitFor { list.addresses.firstOrNull { it.address1 == "5 Beacon Street" }?.takeIf { it.id == list.selectedAddressId } }
        addresses.findViewById<View>(R.id.saveButton).performClick()
        // takeIf turns false into null, so waitFor keeps polling until the activity is finishing.
        waitFor { addresses.isFinishing.takeIf { it } }

        // The result is handed to the details screen directly, with the code the picker set, since
        // the two activities were built separately.
        shadowOf(details).receiveResult(request, shadowOf(addresses).resultCode, null)
        waitFor { details.text(R.id.shippingAddressLabel).takeIf { it == "Jane Doe\n5 Beacon Street\nBoston, MA, 02108\nUnited States" } }
    }

    @Test
    fun aPurchaseOptionWithoutADiscountSavesNothing() {
        // A bare activity hosts the dialog, so the app does not need to be started.
        val page = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // Both prices are equal and the fourth argument is null, and the Save label must show this
        // case as 0%.
        val option = RechargeSubscriptionOption(PurchaseType.SUBSCRIPTION, "$30.60", "$30.60", null, 2, OrderIntervalUnit.MONTH)
        DialogHelper.showSubscriptionOptionsDialog(page, listOf(option)) {}
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Asks the adapter for row 0 directly, which builds the row without laying out the list.
        val row = dialog.listView.adapter.getView(0, null, dialog.listView)
        assertEquals("Save 0%", texts(row).single { it.text.startsWith("Save") }.text.toString())
    }

    private fun startSignedIn(): Activity {
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        PreferencesHelper.isFirstLaunch = false
        val splash = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        val main = launch(waitFor { shadowOf(splash).nextStartedActivity })
        var signedIn = false
        // Signs in only after the main activity has started, then waits for the success callback.
        UserRepository.authenticateUser("jane.doe@example.com", "Secret123", { signedIn = true }, { throw it })
        waitFor { signedIn.takeIf { it } }
        // Past the side menu's one-second guard against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return main
    }

    private fun startSubscriptions(): Activity {
        startSignedIn()
        // Built without an intent, straight over the signed-in app.
        return Robolectric.buildActivity(SubscriptionsActivity::class.java).setup().get()
    }

    /** The details of the Ribbed Knit Top subscription, tapped in the list. */
    private fun openDetails(list: Activity): Activity {
        tap(waitFor { list.findViewById<RecyclerView>(R.id.recyclerView).takeIf { it.childCount > 0 } }, "Ribbed Knit Top")
        val details = launch(shadowOf(list).nextStartedActivity)
        // A filled address label shows that the details have loaded.
        waitFor { details.text(R.id.shippingAddressLabel).takeIf { it.isNotEmpty() } }
        // The charges are read after the address: the skip menu acts only once they are.
        waitFor { details.findViewById<View>(R.id.progressIndicator).takeIf { it.visibility == View.GONE } }
        return details
    }

    /** Taps the row of the list that shows the text. */
    private fun tap(list: RecyclerView, text: String) =
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.text == text } }.performClick()

    /** Clicks the view, then waits for the call it makes to end. */
    private fun Activity.click(id: Int) {
        findViewById<View>(id).performClick()
        waitFor { findViewById<View>(R.id.progressIndicator).takeIf { it.visibility == View.GONE } }
    }

    private fun Activity.menu(id: Int) {
        // Waits until the toolbar's menu has the item, runs the item's action as a tap would, and
        // then waits for the progress indicator to hide.
        waitFor { findViewById<Toolbar>(R.id.toolbar).menu.findItem(id) }
        findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(id, 0)
        waitFor { findViewById<View>(R.id.progressIndicator).takeIf { it.visibility == View.GONE } }
    }

    private fun Activity.menuShows(id: Int): Boolean {
        // Gives the menu 100 ms of main-looper time to be rebuilt before the item's visibility is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return findViewById<Toolbar>(R.id.toolbar).menu.findItem(id).isVisible
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun texts(view: View) = views(view, TextView::class.java)

    /**
     * Checks the view itself before its children, so a matching ViewGroup is returned without
     * searching inside it. Results follow child order, depth-first.
     */
    private fun <T : View> views(view: View, type: Class<T>): List<T> = when {
        type.isInstance(view) -> listOf(type.cast(view)!!)
        view is ViewGroup -> (0 until view.childCount).flatMap { views(view.getChildAt(it), type) }
        else -> emptyList()
    }

    /**
     * Polls for up to a minute and returns the first non-null value; null keeps the wait going, so
     * callers use takeIf for conditions.
     */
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
