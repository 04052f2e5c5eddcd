/*
 * Drives the store locator through real activities. The app is launched from its launcher intent,
 * the side menu or the checkout's pick-up option opens the locator, and views are found by id or
 * by their shown text. The selected store, the checkout and the cart are kept in shared objects,
 * so tearDown destroys the checkout activity and clears them after each test. Every wait goes
 * through waitFor, which advances the main looper's clock and polls until a value appears.
 */
package co.belvirex.app.storeLocator

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import co.belvirex.app.R as BaseR
import co.belvirex.app.await
import co.belvirex.app.checkout.R as CheckoutR
import co.belvirex.app.checkout.modules.checkout.CheckoutActivity
import co.belvirex.app.checkout.modules.processing.ProcessingActivity
import co.belvirex.app.main.R as MainR
import co.belvirex.app.main.dashboard.DashboardFragment
import co.belvirex.app.main.main.MainActivity
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.storeLocator.utils.adapters.StoresAdapter
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.pokos.CreditCard
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.storelocator.StoreLocatorRepository
import co.belvirex.stubs.maps.StandInMapView
import com.google.android.material.tabs.TabLayout
import com.parse.ParseTestSupport
import com.shopify.buy3.Storefront
import com.varunest.sparkbutton.SparkButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.net.URL
import java.time.Duration

/**
 * The store locator over the sample-us stores of the Parse stand-in: from the side menu, its
 * search, and picking a store for pick-up from the checkout, whose row and order then show it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp") // tall enough for the store rows and the menu's Store Locator
class StoreLocatorTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * Set only by startPicker; the test that opens the locator from the menu leaves it
     * uninitialized, hence the guard in tearDown.
     */
    private lateinit var checkout: ActivityController<CheckoutActivity>

    @After
    fun tearDown() {
        // The checkout is destroyed before the repositories are cleared. The looper is then idled,
        // so work posted by the teardown runs before Parse is shut down.
        if (::checkout.isInitialized) checkout.pause().stop().destroy()
        StoreLocatorRepository.selectedStore = null
        CheckoutRepository.clear()
        CartRepository.clear()
        shadowOf(Looper.getMainLooper()).idle()
        ParseTestSupport.destroyParse()
    }

    @Test
    fun theMenusStoreLocatorListsAndMapsTheStoresAndPickUpReturnsToTheDashboard() {
        val main = startToMain() as MainActivity
        // The menu's TextView sits inside its row, so the click goes to its parent, the row
        // itself.
        texts(main.findViewById(MainR.id.menuRecyclerView)).first { it.text == "Store Locator" }.let { (it.parent as View).performClick() }

        // Six laid-out rows means every store is bound; waitFor keeps retrying while the view is
        // missing or still filling.
        val list = waitFor { main.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 6 } }
        assertEquals(
            listOf("Belvirex Fulton Market", "Belvirex Larimer Square", "Belvirex Pearl District", "Belvirex SoHo", "Belvirex South Congress", "Belvirex Williamsburg"),
            (list.adapter as StoresAdapter).stores.map { it.name }
        )
        val pearl = row(list, "Belvirex Pearl District")
        // Only shown TextViews count, in layout order, so hidden fields drop out and the closed
        // label appears only for this store.
        assertEquals(
            listOf("Belvirex Pearl District", "Temporarily closed", "1020 NW Couch St", "Suite 100", "Portland, OR 97209", "(503) 555-0163", "Mon–Sat 10am–7pm"),
            texts(pearl).filter { it.isShown }.map { it.text.toString() }
        )
        assertTrue(!row(list, "Belvirex SoHo").findViewById<View>(R.id.temporarilyClosedLabel).isShown)

        // Tab 1 shows the map. The map's child views are the markers, each named by its content
        // description.
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        val map = waitFor { main.findViewById<StandInMapView>(R.id.fragmentMapContainer)?.takeIf { it.isShown } }
        // Children without a description are skipped, so the count covers markers only.
        val markers = (0 until map.childCount).mapNotNull { map.getChildAt(it).contentDescription?.toString() }
        assertEquals(6, markers.size)
        (0 until map.childCount).map { map.getChildAt(it) }.first { it.contentDescription == "Belvirex SoHo" }.performClick()
        // The info window is found through its shown address field; its parent holds the name, the
        // heart and the pick-up button used below.
        val window = waitFor { map.findViewById<TextView>(R.id.address)?.takeIf { it.isShown } }.parent as View
        assertEquals("Belvirex SoHo", window.findViewById<TextView>(R.id.name).text.toString())
        assertEquals("132 Greene St, New York, NY 10012", window.findViewById<TextView>(R.id.address).text.toString())
        // The heart in the info window keeps the store a favourite, shown in the list too.
        window.findViewById<SparkButton>(R.id.favoriteButton).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The favourite set holds store ids, so SoHo appears as its id.
        assertEquals(setOf("Kp4sT9wLq2"), StoreLocatorRepository.favoriteStoreIds)
        assertTrue(row(list, "Belvirex SoHo").findViewById<SparkButton>(R.id.favoriteButton).isChecked)

        window.findViewById<View>(R.id.pickUpButton).performClick()
        // Waits until the main container holds the dashboard, which the pick-up button returns to.
        waitFor { main.supportFragmentManager.findFragmentById(MainR.id.container) as? DashboardFragment }
        assertEquals("Belvirex SoHo", StoreLocatorRepository.selectedStore?.name)
    }

    @Test
    fun aSearchByCityOrZipNarrowsTheListAndOneMatchingNothingShowsTheEmptyState() {
        val picker = startPicker()
        val list = waitFor { picker.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 6 } }
        val empty = picker.findViewById<View>(R.id.viewEmptyState)

        // Each pair is a query and the store names it should leave. "york" matches a city, "112" a
        // zip code, and "Springfield" nothing. The empty query, marked by null, restores all six.
        for ((search, found) in listOf("york" to listOf("Belvirex SoHo"), "112" to listOf("Belvirex Williamsburg"), "Springfield" to emptyList(), "" to null)) {
            picker.findViewById<EditText>(R.id.searchEditText).setText(search)
            picker.findViewById<View>(R.id.searchIcon).performClick()
            // Since && binds before ||, a null expectation ends the wait on six stores, and any
            // other expectation ends it on exactly that list. An empty list is non-null, so
            // "Springfield" also ends the wait.
            val names = waitFor { (list.adapter as StoresAdapter).stores.map { it.name }.takeIf { found == null && it.size == 6 || it == found } }
            assertEquals(names.isEmpty(), empty.isShown)
        }
    }

    @Test
    fun aStoreTappedInThePickerShowsOnTheMapAndPickUpKeepsItForTheCheckout() {
        val picker = startPicker()
        val list = waitFor { picker.findViewById<RecyclerView>(R.id.recyclerView)?.takeIf { it.childCount == 6 } }
        // Tapping a row marks it selected and moves the pager to the map page, index 1.
        row(list, "Belvirex South Congress").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(row(list, "Belvirex South Congress").findViewById<View>(R.id.selectedMarker).visibility == View.VISIBLE)
        assertEquals(1, picker.findViewById<ViewPager>(R.id.viewPager).currentItem)

        val pickUp = waitFor { picker.findViewById<View>(R.id.pickUpButton)?.takeIf { it.isShown } }
        assertEquals("Belvirex South Congress", (pickUp.parent as View).findViewById<TextView>(R.id.name).text.toString())
        pickUp.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(picker.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        assertEquals("1512 S Congress Ave, Austin, TX 78704", StoreLocatorRepository.selectedStore?.address)
        // Pausing and resuming the checkout runs it as on its return from the picker; its second
        // row then names the chosen store.
        checkout.pause().resume()
        val rows = checkout.get().findViewById<RecyclerView>(CheckoutR.id.checkoutRecyclerView)
        waitFor { rows.getChildAt(1)?.findViewById<TextView>(CheckoutR.id.storeName)?.takeIf { it.text == "Belvirex South Congress" } }

        // The order goes to the store.
        val shipped = waitFor { CheckoutRepository.checkout?.takeIf { it.shippingLine != null } }
        CheckoutRepository.updateEmail("ada@example.com", {}) { throw it }
        CheckoutRepository.updateBillingAddress(shipped.shippingCheckoutAddress)
        CheckoutRepository.updateCreditCard(CreditCard("4242424242424242", "12", "2030", "123"))
        // Waits until the updated checkout carries the email, so processing starts with every
        // field set.
        waitFor { CheckoutRepository.checkout?.email }
        val processing = launch(Intent(application, ProcessingActivity::class.java)).findViewById<TextView>(CheckoutR.id.processingTitle)
        waitFor { processing.text.takeIf { it == "Thank you for your order!" } }
        // Asks the shop's GraphQL endpoint for the order behind this checkout id; its first
        // address line must be the store's.
        val order = URL("http://${application.getString(BaseR.string.shopify_domain)}/api/graphql").openConnection().apply {
            setRequestProperty("X-Shopify-Storefront-Access-Token", "test")
            doOutput = true
            getOutputStream().write("{node(id:\"${shipped.id}\"){...on Checkout{order{shippingAddress{address1}}}}}".toByteArray())
        }
        assertTrue(order.getInputStream().reader().readText().contains("1512 S Congress Ave"))
    }

    /** The store picker as the checkout's Pick up in store starts it, over the started app, a shirt in the cart. */
    private fun startPicker(): Activity {
        startToMain()
        val shirt = await<Storefront.Product> { ShopifyProductsDataSource.findProductByHandle("cotton-poplin-shirt", it) { throw it } }
        // Adds the product's first variant, so the checkout has an item to ship.
        CartRepository.addProduct(CartItem(shirt, shirt.variants.edges.first().node))
        // Kept in the field so the test can resume it later and tearDown can destroy it.
        checkout = Robolectric.buildActivity(CheckoutActivity::class.java).setup()
        checkout.get().findViewById<View>(CheckoutR.id.shipToStoreTitle).performClick()
        // The pick-up option starts the picker through an intent, and launch turns that intent
        // into a live activity.
        return launch(shadowOf(checkout.get()).nextStartedActivity)
    }

    private fun startToMain(): Activity {
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        PreferencesHelper.isFirstLaunch = false
        val splash = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        // The splash starts the main activity itself; waitFor polls for that intent, and launch
        // builds the activity.
        val main = launch(waitFor { shadowOf(splash).nextStartedActivity })
        // Past the side menu's one-second guard against double taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return main
    }

    /**
     * Returns the first row holding a TextView that shows the name; first throws if no row shows
     * it.
     */
    private fun row(list: RecyclerView, name: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { row -> texts(row).any { it.text == name } }

    /**
     * Resolves the activity class from the intent's component and takes it through setup (create,
     * start, resume) with the intent attached.
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    /**
     * Collects TextViews depth-first in child order. A TextView ends the search on its branch, and
     * any other non-group view adds nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Polls for up to a minute. Each round advances the main looper's clock by 20 ms, so due work
     * runs, and returns the value as soon as it is non-null. Null means keep waiting, which is why
     * callers use takeIf to turn unmet conditions into null.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within a minute")
    }
}
