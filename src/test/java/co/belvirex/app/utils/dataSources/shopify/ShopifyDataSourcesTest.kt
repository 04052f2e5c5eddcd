/*
 * Runs ShopDataSource and ShopifyProductsDataSource through the Storefront client that setUp
 * builds with ShopifyHelper.setupClient before every test. Each test makes a request with a
 * success callback and a failure callback, then polls until a callback has stored its value. The
 * product test chains two requests: the product found by handle supplies the id for the lookup by
 * id, so both results must describe the same product.
 */
package co.belvirex.app.utils.dataSources.shopify

import android.os.Looper

import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.dataSources.shopify.shop.ShopDataSource

import com.shopify.buy3.Storefront

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The shop and catalogue data sources against the stand-in shop.
 */
@RunWith(RobolectricTestRunner::class)
class ShopifyDataSourcesTest {

    @Before
    fun setUp() {
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
    }

    @Test
    fun fetchesTheShop() {
        var shop: Storefront.Shop? = null
        // The failure callback rethrows instead of recording anything; if no shop arrives, waitFor
        // stops after ten seconds and the name assertion fails on null.
        ShopDataSource.fetchShop({ shop = it }, { throw it })
        waitFor { shop != null }

        assertEquals("Belvirex Demo Store", shop?.name)
        assertEquals("USD", shop?.paymentSettings?.currencyCode?.name)
    }

    @Test
    fun findsAProductByHandleAndThenById() {
        var byHandle: Storefront.Product? = null
        ShopifyProductsDataSource.findProductByHandle("linen-wrap-dress", { byHandle = it }, { throw it })
        waitFor { byHandle != null }

        var byId: Storefront.Product? = null
        // The lookup by id uses the string form of the id from the first result, so it can only
        // start after the handle lookup has finished.
        ShopifyProductsDataSource.findProductById(byHandle!!.id.toString(), { byId = it }, { throw it })
        waitFor { byId != null }

        assertEquals("Linen Wrap Dress", byHandle?.title)
        assertEquals("linen-wrap-dress", byId?.handle)
        assertNotNull(byId?.variants?.edges?.firstOrNull()?.node?.priceV2)
    }

    @Test
    fun anUnknownHandleFails() {
        var error: Throwable? = null
        // Only the failure callback records a value here, so the poll ends as soon as the unknown
        // handle is reported as an error.
        ShopifyProductsDataSource.findProductByHandle("no-such-product", { }, { error = it })
        waitFor { error != null }

        assertNotNull(error)
    }

    /**
     * Polls the condition, draining the main looper's queued tasks each round so callbacks posted
     * to the main thread can run, and sleeps 20 ms between rounds. After 10 000 ms it returns even
     * if the condition is still false, and the assertions then report the miss.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
