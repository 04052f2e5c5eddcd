/*
 * Drives the cart from the main screen's toolbar: adding a product, the web checkout, discount and
 * gift-card codes, the count buttons, the quick-update sheet and a re-created view. Every activity
 * controller is recorded when launched. Teardown destroys them in reverse order before clearing
 * the checkout and cart repositories, so no screen reacts to those clears. tap() moves the looper
 * clock one second before each click, because buttons ignore taps within a second of the last.
 */
package co.belvirex.app.cart

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R
import co.belvirex.app.cart.modules.cart.CartActivity
import co.belvirex.app.cart.modules.cart.CartFragment
import co.belvirex.app.cart.modules.quickupdatecartitem.QuickUpdateCartItemDialogFragment
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.productdetails.R as ProductDetailsR
import co.belvirex.app.productdetails.modules.details.LegacyProductDetailsActivity
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.waitFor
import co.belvirex.app.webview.webcheckout.WebCheckoutActivity

import com.parse.ParseTestSupport
import com.shopify.buy3.Storefront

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
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

/**
 * The cart opened from the main screen's toolbar, against the stand-in shop (sample app
 * configuration: discounts and gift cards enabled).
 */
@RunWith(RobolectricTestRunner::class)
class CartTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun grantPermissions() {
        // Granted before every test so that network-state checks succeed in the shadow
        // application.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    /**
     * Controllers in launch order, filled by launch() and emptied only by teardown.
     */
    private val launched = ArrayList<ActivityController<out Activity>>()

    /** The screens go away with the test, so their observers of the cart stop with it. */
    @After
    fun clear() {
        // The last opened screen is destroyed first.
        launched.asReversed().forEach { it.pause().stop().destroy() }
        CheckoutRepository.clear()
        CartRepository.clear()
        // Runs whatever the clears posted before Parse is torn down.
        shadowOf(Looper.getMainLooper()).idle()
        ParseTestSupport.destroyParse()
    }

    @Test
    fun aProductAddedOnItsPageIsInTheCartWhichGoesOnToTheWebCheckout() {
        PreferencesHelper.appId = "sample-eu" // no installment provider: its checkout is the web one
        val main = startToMain()
        val page = launch(Intent(application, LegacyProductDetailsActivity::class.java).putExtra("product_handle", "leather-crossbody-bag"))
        // Polls until the name is filled in, meaning the product has loaded.
        waitFor { page.findViewById<TextView>(ProductDetailsR.id.itemName).text.takeIf { it.isNotEmpty() } }
        tap(page.findViewById(ProductDetailsR.id.addToBagButton))
        // The page opens the cart itself too, and closes.
        assertEquals(CartActivity::class.java.name, waitFor { shadowOf(page).nextStartedActivity }.component?.className)
        // The test opens its own cart from main's toolbar instead of using the one the product
        // page started.
        val cart = openFromToolbar(main)

        assertEquals("Leather Crossbody Bag", cart.row(0).text(R.id.itemName))
        assertEquals("1 item", cart.text(R.id.itemsCount))
        assertEquals("$149.00", cart.text(R.id.subtotal))

        tap(cart.findViewById(R.id.checkoutButton))
        val web = waitFor { shadowOf(cart).nextStartedActivity }
        assertEquals(WebCheckoutActivity::class.java.name, web.component?.className)
        assertTrue(web.getStringExtra("url")!!.startsWith("http://" + application.getString(R.string.shopify_domain) + "/checkouts/"))
        // The thank-you page ends the web checkout with OK: the order is placed, the cart emptied.
        shadowOf(cart).receiveResult(web, Activity.RESULT_OK, null)
        // After the OK result the cart is empty.
        assertEquals(emptyList<CartItem>(), CartRepository.products)

        tap(cart.findViewById(R.id.continueButton))
        // Continue after an order closes the cart screen.
        assertTrue(cart.isFinishing)
    }

    @Test
    fun shopCodesApplyToTheSubtotalWhileUnknownCodesShowTheirErrors() {
        val cart = openCart("leather-crossbody-bag")

        // An unknown code must end in the discount error dialog.
        enterCode(cart, R.id.discountCode, "NOPE")
        assertEquals(application.getString(R.string.discount_error_title), waitForErrorTitle())
        enterCode(cart, R.id.discountCode, "WELCOME10")
        // On success the code button's label changes to name the applied code.
        waitFor { cart.text(R.id.discountCode).takeIf { it == "Discount applied: WELCOME10" } }
        // 149.00 minus 10 percent is 134.10.
        assertEquals("$134.10", cart.text(R.id.finalSubtotal))

        enterCode(cart, R.id.giftCardCode, "USEDGIFT00000000")
        assertEquals(application.getString(R.string.gift_card_error_title), waitForErrorTitle())
        enterCode(cart, R.id.giftCardCode, "GIFT1234ABCD5678")
        waitFor { cart.text(R.id.giftCardCode).takeIf { it == "Gift card applied: •••• 5678" } }
        // 134.10 minus the gift card gives 84.10, so 50.00 was taken off.
        assertEquals("$84.10", cart.text(R.id.finalSubtotal))
        // Waits a little and runs the looper so that any late error dialog would already be
        // showing.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse("no error follows the applied gift card", ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun plusAndMinusChangeTheCountAndSubtotalAndTheLastMinusRemovesTheLine() {
        val cart = openCart("ribbed-knit-top")

        // One plus takes the count from 1 to 2, so the subtotal is 2 × 34.00 = 68.00.
        tapInRow(cart, R.id.addItemCount)
        waitFor { cart.text(R.id.itemsCount).takeIf { it == "2 items" } }
        assertEquals("$68.00", cart.text(R.id.subtotal))
        assertEquals("2", cart.row(0).text(R.id.count))

        tapInRow(cart, R.id.decreaseItemCount)
        waitFor { cart.text(R.id.itemsCount).takeIf { it == "1 item" } }
        // A minus at count 1 removes the line, leaving the list empty and the placeholder shown.
        tapInRow(cart, R.id.decreaseItemCount)
        waitFor { cart.text(R.id.itemsCount).takeIf { it == "0 items" } }
        assertEquals(0, cart.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.placeholder).visibility)
    }

    @Test
    fun aTappedLineOpensItsQuickUpdateWhichMovesItToTheChosenSize() {
        val cart = openCart("ribbed-knit-top") as CartActivity
        // Tapping the row opens a sheet as a child fragment of the cart fragment.
        tap(cart.row(0))
        // Polls until the sheet's view exists and its size options, including "M", are laid out.
        val sheet = waitFor {
            cart.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single().childFragmentManager.fragments
                .filterIsInstance<QuickUpdateCartItemDialogFragment>().firstOrNull()?.view?.takeIf { texts(it).any { t -> t.text == "M" } }
        }

        var size: View = texts(sheet).first { it.text == "M" }
        // Climbs from the label up to the list's direct child, which is the view that gets tapped.
        while (size.parent !is RecyclerView) size = size.parent as View
        tap(size)
        tap(sheet.findViewById(R.id.baseDoneButton))

        // Polls until the cart holds a single line whose variant's raw id is "502", the variant
        // for size M.
        waitFor { CartRepository.products.singleOrNull()?.takeIf { RawIdHelper.rawId(it.variant) == "502" } }
        // The line was moved to the new size, not added again, so the count stays at 1.
        assertEquals(1, CartRepository.itemsCount)
    }

    @Test
    fun theCheckoutControlsSlideInAgainWhenTheCartsViewIsMadeAgain() {
        val cart = openCart("ribbed-knit-top") as CartActivity
        val fragment = cart.supportFragmentManager.fragments.filterIsInstance<CartFragment>().single()
        // Away to the back stack and back: the fragment stays, its view is made again.
        cart.supportFragmentManager.beginTransaction().detach(fragment).commitNow()
        cart.supportFragmentManager.beginTransaction().attach(fragment).commitNow()

        // Two seconds of looper time let the controls slide back in.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.VISIBLE, cart.findViewById<View>(R.id.actionsCard).visibility)
    }

    /** The cart opened from the toolbar with the first variant of the product in it. */
    private fun openCart(handle: String): Activity {
        // Goes to main first so the cart can be opened from its toolbar.
        val main = startToMain()
        var product: Storefront.Product? = null
        // The lookup reports through callbacks; the error callback rethrows.
        ShopifyProductsDataSource.findProductByHandle(handle, { product = it }, { throw it })
        waitFor { product }
        // Adds the product's first variant, one unit of it.
        CartRepository.addProduct(CartItem(product!!, product!!.variants.edges.first().node))
        return openFromToolbar(main)
    }

    private fun openFromToolbar(main: Activity): Activity {
        tap(main.findViewById(co.belvirex.app.main.R.id.cartIconView))
        // takeIf discards any intent other than the cart's. Since each poll uses up the intent it
        // reads, earlier intents are skipped.
        val cart = launch(waitFor { shadowOf(main).nextStartedActivity?.takeIf { it.component?.className == CartActivity::class.java.name } })
        // Polls until the cart list has laid out its first row.
        waitFor { cart.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0) }
        return cart
    }

    /** The code typed into the input dialog that the discount or gift-card button opens. */
    private fun enterCode(cart: Activity, button: Int, code: String) {
        tap(cart.findViewById(button))
        // The newest dialog is the input dialog the button just opened; the cast fails otherwise.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.findViewById<EditText>(R.id.input)!!.setText(code)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
    }

    /** The title of the error dialog, which is then closed. */
    private fun waitForErrorTitle(): String {
        // An error dialog is told apart from the input dialog by having no input field and by
        // showing.
        val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.findViewById<View>(R.id.input) == null } }
        return dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString().also { dialog.dismiss() }
    }

    /** A count button waits for its ripple before it acts. */
    private fun tapInRow(cart: Activity, button: Int) {
        cart.row(0).findViewById<View>(button).performClick()
        // 400 ms of looper time let the delayed count change run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
    }

    /** Buttons take a tap a second after their last one only. */
    private fun tap(view: View) {
        // Each tap also moves the main looper's clock forward by a second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view)
        else -> emptyList()
    }

    /**
     * Only laid-out rows are children, so position counts from the first row on screen.
     */
    private fun Activity.row(position: Int): View = findViewById<RecyclerView>(R.id.recyclerView).getChildAt(position)

    /**
     * Throws if the activity has no view with that id.
     */
    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun startToMain(): Activity {
        // With the first-launch flag off, the splash goes on to main.
        PreferencesHelper.isFirstLaunch = false
        val splash = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        return launch(waitFor { shadowOf(splash).nextStartedActivity })
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() creates, starts and resumes the activity. Its controller is recorded so teardown
        // can destroy it.
        return Robolectric.buildActivity(type, intent).setup().also { launched.add(it) }.get()
    }
}
