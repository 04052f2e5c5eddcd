/*
 * Runs CheckoutRepository against a live Shopify client. Each test starts with the shop loaded,
 * currencies set up, and a cart holding two of the first variant of one product. The tests then
 * create checkouts, apply discount codes or a gift card, and check the results. Callbacks arrive
 * asynchronously, so waitFor keeps idling Robolectric's main looper until a callback has set its
 * variable or ten seconds pass. After each test both the checkout and the cart are cleared, so the
 * next test builds from scratch.
 */
package co.belvirex.app.utils.repositories.checkout

import android.os.Looper

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.shop.ShopDataSource
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository

import com.shopify.buy3.Storefront

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

import java.math.BigDecimal
import java.time.Duration

/**
 * A checkout made from the cart on the stand-in shop, and the discount codes applied to it.
 */
@RunWith(RobolectricTestRunner::class)
class CheckoutRepositoryTest {

    @Before
    fun fillTheCart() {
        // The client has to be set up before any data source below makes a request.
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
        // The shop and its currency, as the app's start-up sets them.
        BelvirexConfiguration.setShop(null)
        ShopDataSource.fetchShop({ BelvirexConfiguration.setShop(it) }, { throw it })
        waitFor { BelvirexConfiguration.getShop() != null }
        // This runs only after the wait, so the shop is already set when it runs.
        MultiCurrencyRepository.init()
        var product: Storefront.Product? = null
        ShopifyProductsDataSource.findProductByHandle("linen-wrap-dress", { product = it }, { throw it })
        waitFor { product != null }
        // A count of 2 is what the tests later expect as the checkout line's quantity.
        CartRepository.addProduct(CartItem(product!!, product!!.variants.edges.first().node, count = 2))
        // Lets any work the add posted to the main looper finish before the test starts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @After
    fun clear() {
        CheckoutRepository.clear()
        CartRepository.clear()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aCheckoutMadeFromTheCartTakesADiscountCode() {
        var created: Checkout? = null
        CheckoutRepository.checkout({ created = it }, { throw it })
        waitFor { created != null }

        var applied: String? = null
        CheckoutRepository.applyDiscount("WELCOME10", { applied = it }, { throw it }, false)
        waitFor { applied != null }

        // The single line carries the cart's count of 2.
        assertEquals(listOf(2), created?.lineItems?.map { it.quantity })
        assertEquals("WELCOME10", CheckoutRepository.checkout?.firstDiscountCodeIfApplicable)
        // The stored checkout, not the one passed to the callback, is what shows the code and a
        // discount above zero.
        assertTrue(CheckoutRepository.checkout!!.totalDiscountsValue > BigDecimal.ZERO)
    }

    @Test
    fun anUnknownDiscountCodeIsRefusedWithShopifysMessage() {
        var error: Throwable? = null
        // This is called without creating a checkout first. Only the error callback is expected to
        // fire.
        CheckoutRepository.applyDiscount("NO-SUCH-CODE", { }, { error = it }, false)
        waitFor { error != null }

        assertTrue(error?.message.orEmpty().contains("Unable to find a valid discount"))
        // A refused code must not be left in the list of applied discounts.
        assertEquals(emptyList<String>(), CheckoutRepository.appliedDiscounts.map { it.code })
    }

    @Test
    fun aCheckoutItemsUpdateHandsItsSuccessTheUpdatedCheckout() {
        var created: Checkout? = null
        CheckoutRepository.checkout({ created = it }, { throw it })
        waitFor { created != null }
        // Raises the cart line from 2 to 3 before the checkout is updated.
        CartRepository.updateQuantity(CartRepository.products.first(), 3)
        shadowOf(Looper.getMainLooper()).idle()

        var quantities: List<Int?>? = null
        // The success callback reads CheckoutRepository.checkout when it runs. Getting [3]
        // therefore shows the repository stored the updated checkout before calling success. No
        // error callback is passed.
        CheckoutRepository.updateCheckoutItems(CartRepository.products, { quantities = CheckoutRepository.checkout?.lineItems?.map { it.quantity } }, null)
        // idleFor moves the looper's clock on by 100 ms, so delayed posted work runs too, not just
        // work due now.
        waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); quantities != null }

        assertEquals(listOf(3), quantities)
    }

    @Test
    fun anAppliedGiftCardReportsTheBalanceLeftOnIt() {
        var balance: BigDecimal? = null
        CheckoutRepository.applyGiftCard("GIFT1234ABCD5678", { balance = it }, { throw it })
        waitFor { balance != null }

        // compareTo is used because BigDecimal.equals also compares scale, so 0.00 would not equal
        // ZERO under equals.
        assertEquals(0, balance?.compareTo(BigDecimal.ZERO))
    }

    /**
     * Polls every 20 ms for up to 10,000 ms. On timeout it returns without failing, and the
     * assertions that follow report the failure.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
