/*
 * Runs the checkout under Robolectric, from the cart to a placed order and through three screens
 * opened directly: the address form, the review with a card the test expects to be declined, and
 * the checkout of a pick-up. Screens are chained by taking the intent an activity started from its
 * shadow and launching it. follow() runs a screen started for a result and hands that result back
 * to its caller. launch() records every controller so clear() can destroy them and reset the
 * repositories, which are singletons shared across tests. tap() advances the main looper a second
 * before each click, and waits poll waitFor until the lambda yields a value.
 */
package co.belvirex.app.checkout

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R
import co.belvirex.app.account.R as AccountR
import co.belvirex.app.address.modules.address.AddressActivity
import co.belvirex.app.address.utils.customviews.ShippingFieldView
import co.belvirex.app.await
import co.belvirex.app.tapAtCentre
import co.belvirex.app.checkout.R as CheckoutR
import co.belvirex.app.checkout.modules.checkout.CheckoutActivity
import co.belvirex.app.checkout.modules.checkout.CreditCardActivity
import co.belvirex.app.checkout.modules.checkout.ReviewOrderActivity
import co.belvirex.app.checkout.modules.processing.ProcessingActivity
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.utils.customviews.InputFieldView
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.pokos.CreditCard
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.storelocator.StoreLocatorRepository
import co.belvirex.app.waitFor

import com.google.gson.JsonParser
import com.parse.ParseTestSupport
import com.shopify.buy3.Storefront

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

import java.time.Duration

/**
 * The native checkout of sample-us (its installment provider gives the payment type Afterpay),
 * against the stand-in shop: from the cart to a placed order, the address form's required fields
 * the catalogue's declined card, and the card row of a pick-up.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class CheckoutTest {

    /**
     * The application under test, used to start activities, read strings and grant permissions.
     */
    private val application = RuntimeEnvironment.getApplication()
    /**
     * Every controller launch() builds, in start order, so clear() can close each screen a test
     * opened.
     */
    private val launched = ArrayList<ActivityController<out Activity>>()

    @Before
    fun grantPermissions() {
        // Network permissions are granted before each test because every screen here talks to the
        // shop.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun clear() {
        // Later screens are torn down first, so each one goes before the screen that started it.
        launched.asReversed().forEach { it.pause().stop().destroy() }
        // The store, checkout and cart repositories keep their state past a test, so each is reset
        // here.
        StoreLocatorRepository.selectedStore = null
        CheckoutRepository.clear()
        CartRepository.clear()
        // Runs the work the clears posted while the looper is still live, before Parse is
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle()
        ParseTestSupport.destroyParse()
    }

    @Test
    fun theCartsCheckoutSignsInThenTakesAddressRateAndCardAndPlacesTheOrder() {
        // The main screen, started by the splash screen that the launcher intent opens.
        val main = startToMain()
        addToCart("ribbed-knit-top")
        tap(main.findViewById(co.belvirex.app.main.R.id.cartIconView))
        // The cart screen is what the main screen starts when the cart icon is tapped.
        val cart = launch(waitFor { shadowOf(main).nextStartedActivity })
        tap(cart.findViewById(R.id.checkoutButton))
        // The cart's checkout button starts sign-in for a result; follow fills the form, waits for
        // sign-in to finish, then delivers its result to the cart.
        follow(cart) { signIn ->
            signIn.findViewById<InputFieldView>(AccountR.id.emailInputField).setText("jane.doe@example.com")
            signIn.findViewById<InputFieldView>(AccountR.id.passwordInputField).setText("Secret123")
            signIn.findViewById<View>(AccountR.id.loginButton).performClick()
        }
        // Once signed in, the cart starts the checkout for a result, carrying the payment type as
        // a serializable extra.
        val checkoutRequest = waitFor { shadowOf(cart).nextStartedActivityForResult }
        assertEquals(PaymentType.AFTER_PAY, checkoutRequest.intent.getSerializableExtra("paymentType"))
        val checkout = launch(checkoutRequest.intent)
        // Row 0 is the email row; the wait ends when it shows the address just signed in with.
        waitFor { checkout.row(0)?.text(CheckoutR.id.emailTextView)?.takeIf { it == "jane.doe@example.com" } }

        // Row 1 opens the address form with a plain start, not for a result, so it is taken from
        // nextStartedActivity.
        tap(checkout.row(1)!!.findViewById(CheckoutR.id.shippingAddressLayout))
        val address = launch(shadowOf(checkout).nextStartedActivity)
        fill(address, "Ada", "Lovelace", "350 Fifth Avenue", "New York", "10118")
        // A finger on the field lands on its text box, which opens the list.
        tapAtCentre(address.findViewById(R.id.provinceField))
        // The provinces list fills in asynchronously, so the first row is awaited before it is
        // picked.
        val provinces = address.findViewById<RecyclerView>(R.id.provincesRecyclerView)
        waitFor { provinces.getChildAt(0) }.performClick()
        tap(address.findViewById(R.id.saveButton))
        // Saving is asynchronous; the form only finishes once the address has been accepted.
        waitFor { address.isFinishing.takeIf { it } }

        // Shipping rates arrive only after the address is saved, so the spinner adapter is awaited
        // before counting.
        val spinner = checkout.findViewById<Spinner>(CheckoutR.id.shippingRateSpinner)
        waitFor { spinner.adapter?.takeIf { it.count > 0 } }
        assertEquals(listOf("Standard Shipping", "Express Shipping"), (0 until spinner.count).map { (spinner.getItemAtPosition(it) as ShippingRate).title })
        // Choosing the second rate (Express) reprices the checkout; row 4 is the summary, awaited
        // until its shipping reads $19.95.
        spinner.setSelection(1)
        val summary = waitFor { checkout.row(4)?.takeIf { it.text(CheckoutR.id.shippingValue) == "$19.95" } }
        assertEquals("$34.00", summary.text(CheckoutR.id.subtotalValue))
        assertEquals("$2.72", summary.text(CheckoutR.id.taxValue))
        // The total is the sum of the rows: 34.00 + 19.95 + 2.72 = 56.67.
        assertEquals("$56.67", summary.text(CheckoutR.id.totalValue))

        // Row 2 is the payment row, and its layout opens the card screen.
        tap(checkout.row(2)!!.findViewById(CheckoutR.id.paymentLayout))
        enterCard(launch(shadowOf(checkout).nextStartedActivity), "4242 4242 4242 4242")
        // Once the card is saved, the row shows only the last four digits behind the mask.
        waitFor { checkout.row(2)?.text(CheckoutR.id.paymentInformation)?.takeIf { it == "•••• 4242" } }

        // Continue starts the review for a result; submitting there starts processing for a
        // result, and its continue button ends the chain.
        shadowOf(checkout).clickMenuItem(CheckoutR.id.continueButton)
        follow(checkout) { review ->
            tap(review.findViewById(CheckoutR.id.submitOrder))
            follow(review) { processing ->
                waitFor { processing.text(CheckoutR.id.processingTitle).takeIf { it == application.getString(R.string.checkout_completed_title) } }
                processing.findViewById<View>(CheckoutR.id.continueButton).performClick()
            }
        }
        // The checkout screen finishes with RESULT_OK, and the placed order has emptied the cart.
        assertEquals(Activity.RESULT_OK, shadowOf(checkout).resultCode)
        assertEquals(emptyList<CartItem>(), CartRepository.products)
    }

    @Test
    fun emptyRequiredFieldsShowTheirErrorAndTheFormStays() {
        // The address form is opened on its own, with no checkout behind it.
        val address = launch(Intent(application, AddressActivity::class.java))
        // First name is left empty; province is never set because fill does not cover it.
        fill(address, "", "Lovelace", "350 Fifth Avenue", "New York", "10118")

        tap(address.findViewById(R.id.saveButton))

        val required = application.getString(R.string.address_required)
        assertEquals(required, address.findViewById<ShippingFieldView>(R.id.firstNameField).binding.inputLayout.error)
        assertEquals(required, address.findViewById<ShippingFieldView>(R.id.provinceField).binding.inputLayout.error)
        // City was filled, so it must not carry the required-field error.
        assertNull(address.findViewById<ShippingFieldView>(R.id.cityField).binding.inputLayout.error)
        // A form with errors must not close.
        assertFalse(address.isFinishing)
    }

    @Test
    fun theDeclinedCardOfTheCatalogueShowsItsErrorAndTheReviewStays() {
        startToMain()
        addToCart("ribbed-knit-top")
        // Email, address and shipping rate are set through the repository, so only the card and
        // review screens are driven by hand.
        readyToPay()
        // The card screen is launched directly; enterCard checks that it finishes after continue.
        enterCard(launch(Intent(application, CreditCardActivity::class.java)), "4000 0000 0000 0002")
        val review = launch(Intent(application, ReviewOrderActivity::class.java).putExtra("paymentType", PaymentType.AFTER_PAY))

        // Submitting starts ProcessingActivity for a result; follow only returns once processing
        // finishes, so dismissing the error dialog has to end that screen.
        tap(review.findViewById(CheckoutR.id.submitOrder))
        follow(review) { processing ->
            assertEquals(ProcessingActivity::class.java, processing.javaClass)
            // The error is an AlertDialog shown by processing, and the wait lasts until it is on
            // screen.
            val dialog = waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing } }
            assertEquals("Your card was declined.", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
            dialog.dismiss()
        }

        // After the decline the review stays open and the cart still holds its one item.
        assertFalse(review.isFinishing)
        assertEquals(1, CartRepository.itemsCount)
    }

    @Test
    fun aPickUpsCardRowWithoutBillingAddressShowsOnlyItsAddPrompt() {
        startToMain()
        addToCart("ribbed-knit-top")
        readyToPay()
        // A selected store makes the checkout a pick-up.
        StoreLocatorRepository.selectedStore = StoreLocator("Kp4sT9wLq2", "Belvirex SoHo", "132 Greene St", null, "New York", "NY", "10012", null, null, false, 40.72, -74.0)
        // A billing address and a card are put in before the screen opens, so row 2 first shows
        // the billing address.
        CheckoutRepository.updateBillingAddress(CheckoutAddress(Storefront.MailingAddress(JsonParser.parseString(
            """{"firstName": "Ada", "lastName": "Lovelace", "address1": "1 Main Street", "city": "Boston", "zip": "02108", "country": "United States"}"""
        ).asJsonObject)))
        CheckoutRepository.updateCreditCard(CreditCard("4242424242424242", "12", "2030", "123"))
        val checkout = launch(Intent(application, CheckoutActivity::class.java))
        waitFor { checkout.row(2)?.takeIf { it.findViewById<View>(CheckoutR.id.billingAddress).isShown } }

        // A checkout made again (as on a currency switch) has no billing address; the card is entered again.
        CheckoutRepository.clear()
        // Adding to the emptied cart builds a new checkout, which the repository holds once it is
        // non-null.
        addToCart("ribbed-knit-top")
        waitFor { CheckoutRepository.checkout }
        CheckoutRepository.updateCreditCard(CreditCard("4242424242424242", "12", "2030", "123"))
        // The card row is awaited until it offers only the add-address button; both billing views
        // stay hidden.
        val card = waitFor { checkout.row(2)?.takeIf { it.findViewById<View>(CheckoutR.id.addAddressButton).isShown } }
        assertFalse(card.findViewById<View>(CheckoutR.id.billingAddress).isShown)
        assertFalse(card.findViewById<View>(CheckoutR.id.editBillingAddress).isShown)
    }

    private fun startToMain(): Activity {
        // Clearing the first-launch flag sends the splash screen straight on to main.
        PreferencesHelper.isFirstLaunch = false
        val splash = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        // The main screen is what the splash screen starts next.
        return launch(waitFor { shadowOf(splash).nextStartedActivity })
    }

    private fun addToCart(handle: String) {
        // The success callback fills this in; the error callback throws the failure.
        var product: Storefront.Product? = null
        ShopifyProductsDataSource.findProductByHandle(handle, { product = it }, { throw it })
        waitFor { product }
        // The cart line is the product's first variant.
        CartRepository.addProduct(CartItem(product!!, product!!.variants.edges.first().node))
        // Runs the cart update the repository posted, so later steps see the item.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The checkout with an email, an address and a rate, as the form leaves it before the card. */
    private fun readyToPay() {
        // The address every test here ships to.
        val address = CheckoutAddress(Storefront.MailingAddress(JsonParser.parseString(
            """{"firstName": "Ada", "lastName": "Lovelace", "address1": "350 Fifth Avenue", "city": "New York",
               "province": "New York", "zip": "10118", "country": "United States"}"""
        ).asJsonObject))
        // The steps run in order and each one waits for its callback: rates can only be fetched
        // once the address is set, and the first rate is then applied.
        await<Any> { done -> CheckoutRepository.updateEmail("ada@example.com", done) { throw it } }
        await<Unit> { done -> CheckoutRepository.updateShippingAndBillingAddress(address, { done(Unit) }) { throw it } }
        val rates = await<List<ShippingRate>> { done -> CheckoutRepository.fetchShippingRates(done) { throw it } }
        await<Any> { done -> CheckoutRepository.updateShipping(rates.first(), done) { throw it } }
    }

    private fun fill(address: Activity, vararg values: String) {
        // zip pairs the ids with the values: extra values are dropped, and fields without a value
        // keep whatever they held.
        listOf(R.id.firstNameField, R.id.lastNameField, R.id.address1Field, R.id.cityField, R.id.zipField).zip(values)
            .forEach { (id, value) -> address.findViewById<ShippingFieldView>(id).setText(value) }
    }

    private fun enterCard(screen: Activity, number: String) {
        screen.findViewById<EditText>(CheckoutR.id.cc_card).setText(number)
        // Expiry and security code are fixed; only the card number changes between tests.
        screen.findViewById<EditText>(CheckoutR.id.cc_exp).setText("12/30")
        screen.findViewById<EditText>(CheckoutR.id.cc_ccv).setText("123")
        tap(screen.findViewById(CheckoutR.id.continueButton))
        // Runs what continue posted, so the screen has finished by the time of the assertion.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
    }

    /** Runs the screen that activity started for its result, then hands the result back. */
    private fun follow(activity: Activity, meanwhile: (Activity) -> Unit) {
        // The intent the activity started for a result, awaited because it may be started
        // asynchronously.
        val request = waitFor { shadowOf(activity).nextStartedActivityForResult }
        val started = launch(request.intent)
        meanwhile(started)
        waitFor { started.isFinishing.takeIf { it } }
        // The result code and data are delivered under the request's intent, as the caller's
        // onActivityResult would receive them.
        shadowOf(activity).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
        // Runs what the caller posts in response to the result.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun launch(intent: Intent): Activity {
        // An implicit intent is resolved to its activity through the package manager.
        val component = intent.component ?: intent.resolveActivity(application.packageManager)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        // A copy of the intent with the component set is built; setup runs the activity up to
        // resumed, and the controller is recorded for clear().
        return Robolectric.buildActivity(type, Intent(intent).setComponent(component)).also { launched += it }.setup().get()
    }

    /**
     * getChildAt counts attached views, so a position matches adapter order only while all rows
     * from the top are laid out, which the tall h2000dp screen of the class config lets them be.
     */
    private fun Activity.row(position: Int): View? = findViewById<RecyclerView>(CheckoutR.id.checkoutRecyclerView).getChildAt(position)

    private fun View.text(id: Int): String = findViewById<TextView>(id).text.toString()

    private fun Activity.text(id: Int): String = findViewById<TextView>(id).text.toString()

    /** Buttons take a tap a second after their last one only. */
    private fun tap(view: View) {
        // Advancing the clock a second clears the buttons' guard against repeated taps before the
        // click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }
}
