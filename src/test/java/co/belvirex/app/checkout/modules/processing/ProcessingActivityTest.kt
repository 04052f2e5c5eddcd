/*
 * Places orders through ProcessingActivity after building the cart and checkout directly through
 * the repositories. Before each test, openTheShop sets up the Shopify client, loads the shop into
 * BelvirexConfiguration and initialises multi-currency. readyToPay then makes a cart and moves its
 * checkout through email, address, rate and card, in the order each step needs. process() launches
 * the screen with a payment type and waits until it reports RESULT_OK. The file's own waitFor
 * polls a boolean for up to ten seconds and does not fail on timeout, so a timeout shows up as the
 * next assertion failing.
 */
package co.belvirex.app.checkout.modules.processing

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView

import co.belvirex.app.R
import co.belvirex.app.checkout.R as CheckoutR
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.models.checkout.CheckoutAddress
import co.belvirex.app.models.checkout.ShippingRate
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.dataSources.shopify.shop.ShopDataSource
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.pokos.CreditCard
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository

import com.google.gson.JsonParser
import com.shopify.buy3.Storefront

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The order placed from the processing screen on the stand-in shop: a checkout with an address, a
 * shipping rate and a card, as the checkout form leaves it.
 */
@RunWith(RobolectricTestRunner::class)
class ProcessingActivityTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * The shipping and billing address used by every checkout in this class.
     */
    private val address = CheckoutAddress(Storefront.MailingAddress(JsonParser.parseString(
        """{"firstName": "Ada", "lastName": "Lovelace", "address1": "350 Fifth Avenue", "city": "New York",
           "province": "New York", "zip": "10118", "country": "United States"}"""
    ).asJsonObject))
    /**
     * The card stored on each checkout before processing.
     */
    private val card = CreditCard("4242 4242 4242 4242", "12", "2030", "123")

    @Before
    fun openTheShop() {
        ShopifyHelper.setupClient(application)
        // Clearing the shop first means the wait below only ends once this test's fetch has set
        // it.
        BelvirexConfiguration.setShop(null)
        ShopDataSource.fetchShop({ BelvirexConfiguration.setShop(it) }, { throw it })
        waitFor { BelvirexConfiguration.getShop() != null }
        // Multi-currency is set up only once the shop has loaded.
        MultiCurrencyRepository.init()
    }

    @After
    fun clear() {
        CheckoutRepository.clear()
        CartRepository.clear()
        // Delivers the posted cart update before the next test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCheckoutReadyToPayIsPlacedAndTheScreenEndsWithOk() {
        // A cart of two of the first variant, with its checkout ready to pay.
        readyToPay("ribbed-knit-top", 2)

        val activity = process()

        assertEquals(application.getString(R.string.checkout_completed_title), activity.text(CheckoutR.id.processingTitle))
        assertEquals(emptyList<CartItem>(), CartRepository.products)
        // A completed order also removes the locally saved checkout.
        assertNull(PreferencesHelper.localCheckout)
    }

    @Test
    fun linesSoldMeanwhileEndInOutOfStockWithTheCartCutToWhatIsLeft() {
        // Two of the two bags left are in this checkout; another shopper then buys one.
        val twoBags = readyToPay("leather-crossbody-bag", 2)
        // The clears drop the cart and checkout, but the two-bag checkout is kept in twoBags.
        CheckoutRepository.clear()
        CartRepository.clear()
        readyToPay("leather-crossbody-bag", 1)
        var sold = false
        // Placing this one-bag order cuts the stock the two-bag checkout counted on.
        CheckoutRepository.completeNativeCheckout({ sold = true }, { throw it })
        waitFor { sold }
        // The earlier cart line and checkout are put back; billing and card are set again because
        // the clear removed them.
        CartRepository.addProduct(twoBags.second)
        shadowOf(Looper.getMainLooper()).idle()
        CheckoutRepository.checkout = twoBags.first
        CheckoutRepository.updateBillingAddress(address)
        CheckoutRepository.updateCreditCard(card)
        shadowOf(Looper.getMainLooper()).idle()

        val activity = process()

        // Processing reports the shortage with the out-of-stock title.
        assertEquals(application.getString(R.string.out_of_stock_title), activity.text(CheckoutR.id.processingTitle))
        // The cart is cut to the one bag still in stock.
        assertEquals(listOf(1), CartRepository.products.map { it.count })
    }

    /** Starts the screen with a payment type and waits for the result it ends with. */
    private fun process(): Activity {
        val intent = Intent(application, ProcessingActivity::class.java).putExtra("paymentType", PaymentType.AFTER_PAY)
        val activity = Robolectric.buildActivity(ProcessingActivity::class.java, intent).setup().get()
        // The screen reports RESULT_OK both on success and on out of stock, so the title tells the
        // two apart.
        waitFor { shadowOf(activity).resultCode == Activity.RESULT_OK }
        return activity
    }

    /** A cart of count of the product's first variant, and its checkout with an address, a rate and a card. */
    private fun readyToPay(handle: String, count: Int): Pair<Checkout, CartItem> {
        var product: Storefront.Product? = null
        ShopifyProductsDataSource.findProductByHandle(handle, { product = it }, { throw it })
        waitFor { product != null }
        // count sets how many of the first variant go in the cart line.
        val item = CartItem(product!!, product!!.variants.edges.first().node, count = count)
        CartRepository.addProduct(item)
        shadowOf(Looper.getMainLooper()).idle()
        // One flag serves both steps, reset between them, because each step waits for the one
        // before.
        var done = false
        CheckoutRepository.updateEmail("ada@example.com", { done = true }, { throw it })
        waitFor { done }
        done = false
        CheckoutRepository.updateShippingAndBillingAddress(address, { done = true }, { throw it })
        waitFor { done }
        var rates: List<ShippingRate>? = null
        CheckoutRepository.fetchShippingRates({ rates = it }, { throw it })
        waitFor { rates != null }
        var checkout: Checkout? = null
        // The checkout returned after the rate is the one handed back for reuse.
        CheckoutRepository.updateShipping(rates!!.first(), { checkout = it }, { throw it })
        waitFor { checkout != null }
        CheckoutRepository.updateCreditCard(card)
        shadowOf(Looper.getMainLooper()).idle()
        // The checkout and the cart line, so a test can put them back later.
        return checkout!! to item
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun waitFor(done: () -> Boolean) {
        // Polling stops after ten seconds even if the condition never holds.
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            // Runs posted main-thread work between checks, since the callbacks being waited for
            // post to the looper.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
