/*
 * Checks how FacebookPropertyProvider turns an event's parameter map into a Bundle with fb_ keys.
 * One test covers a completed purchase with its cart lines. The other shows that keys whose values
 * are missing from the map are left out.
 */
package co.belvirex.app.analytics

import co.belvirex.app.analytics.extensions.CART_ITEMS_PARAMETER
import co.belvirex.app.analytics.extensions.CHECKOUT_PARAMETER
import co.belvirex.app.analytics.extensions.CURRENCY_CODE_PARAMETER
import co.belvirex.app.analytics.models.CartItemAnalyticsModel
import co.belvirex.app.analytics.models.CheckoutAnalyticsModel
import co.belvirex.app.analytics.propertyproviders.FacebookPropertyProvider
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class FacebookPropertyProviderTest {

    /**
     * A real Gson, so fb_content holds the exact JSON that Gson writes.
     */
    private val provider = FacebookPropertyProvider(Gson())

    @Test
    fun aPurchaseCarriesTheCartLinesTheirUnitCountAndTheCurrency() {
        // The checkout's id, 77, should become the content id.
        val parameters = mapOf(
            CHECKOUT_PARAMETER to CheckoutAnalyticsModel("77", BigDecimal("59.00")),
            CART_ITEMS_PARAMETER to listOf(
                CartItemAnalyticsModel("1", "dress", BigDecimal("20.00"), 2),
                CartItemAnalyticsModel("2", "belt", BigDecimal("19.00"), 1)
            ),
            CURRENCY_CODE_PARAMETER to "EUR"
        )

        val bundle = provider.buildPurchaseCompletedParams(parameters)

        assertEquals("77", bundle.getString("fb_content_id"))
        // The sum of the quantities, 2 + 1 = 3, not the number of lines, which is 2.
        assertEquals(3, bundle.getInt("fb_num_items"))
        assertEquals("EUR", bundle.getString("fb_currency"))
        // Each line carries only id, quantity and item_price; the name is dropped.
        // BigDecimal("20.00") comes out as 20.0.
        assertEquals(
            """[{"id":"1","quantity":2,"item_price":20.0},{"id":"2","quantity":1,"item_price":19.0}]""",
            bundle.getString("fb_content")
        )
    }

    @Test
    fun aValueMissingFromTheEventIsLeftOutOfTheBundle() {
        // An empty map yields a bundle without these keys, not keys holding null or empty strings.
        val bundle = provider.buildProductViewedParams(emptyMap())

        assertFalse(bundle.containsKey("fb_content_id"))
        assertFalse(bundle.containsKey("fb_currency"))
    }
}
