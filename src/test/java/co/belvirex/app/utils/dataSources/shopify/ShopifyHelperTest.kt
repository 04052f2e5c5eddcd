/*
 * Checks the shared Storefront graph client that ShopifyHelper.setupClient builds before every
 * test. One test sends a shop-name query and reads the name from a successful result. The other
 * enqueues the same query, cancels it through CancellableQueryGraphCallAdapter, and expects the
 * callback never to run. Both wait in a loop that drains the main looper, because results are
 * delivered asynchronously.
 */
package co.belvirex.app.utils.dataSources.shopify

import android.os.Looper

import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableQueryGraphCallAdapter
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper

import com.shopify.buy3.GraphCallResult
import com.shopify.buy3.Storefront

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Storefront client built from the app's shop settings, against the stand-in shop.
 */
@RunWith(RobolectricTestRunner::class)
class ShopifyHelperTest {

    @Before
    fun setUp() {
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
    }

    @Test
    fun clientReachesTheConfiguredShop() {
        var shopName: String? = null
        // The result is cast straight to Success, so a failed call throws inside the callback,
        // shopName stays null, and the wait times out.
        ShopifyHelper.graphClient.queryGraph(Storefront.query { it.shop { shop -> shop.name() } }).enqueue { result ->
            shopName = ((result as GraphCallResult.Success).response.data)?.shop?.name
        }
        waitFor { shopName != null }

        assertEquals("Belvirex Demo Store", shopName)
    }

    @Test
    fun cancelledRequestDeliversNothing() {
        var result: GraphCallResult<Storefront.QueryRoot>? = null
        val call = ShopifyHelper.graphClient.queryGraph(Storefront.query { it.shop { shop -> shop.name() } })
        call.enqueue { result = it }

        // The cancel comes right after enqueue, before the looper is drained; the adapter must
        // stop the callback from ever running.
        CancellableQueryGraphCallAdapter(call).cancel()
        // Success here means the condition never becomes true, so the loop always runs to its
        // timeout; the timeout is cut to one second to keep the test short.
        waitFor(timeoutMillis = 1_000) { result != null }

        assertNull(result)
    }

    /**
     * timeoutMillis defaults to ten seconds for calls that are expected to finish.
     */
    private fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMillis
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
