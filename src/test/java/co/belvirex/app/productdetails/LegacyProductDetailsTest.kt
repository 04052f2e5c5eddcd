package co.belvirex.app.productdetails

import android.content.Intent
import android.os.Looper
import android.widget.TextView

import co.belvirex.app.productdetails.modules.details.LegacyProductDetailsActivity
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The legacy product page opened for a product of the stand-in shop by its handle.
 */
@RunWith(RobolectricTestRunner::class)
class LegacyProductDetailsTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // No shop configuration (left by another test of the run): the title is shown as the shop
        // names the product.
        BelvirexConfiguration.app = null
        ShopifyHelper.setupClient(application)
    }

    @Test
    fun aProductOpenedByItsHandleShowsItsTitleAndPrice() {
        val intent = Intent(application, LegacyProductDetailsActivity::class.java)
            .putExtra("product_handle", "linen-wrap-dress")
        val activity = Robolectric.buildActivity(LegacyProductDetailsActivity::class.java, intent).setup().get()

        val name = activity.findViewById<TextView>(R.id.itemName)
        waitFor { name.text.isNotEmpty() }

        assertEquals("Linen Wrap Dress", name.text.toString())
        assertEquals("$89.00", activity.findViewById<TextView>(R.id.itemCurrentPrice).text.toString())
    }

    /** Runs the main looper while the product loads on the client's threads. */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within a minute")
    }
}
