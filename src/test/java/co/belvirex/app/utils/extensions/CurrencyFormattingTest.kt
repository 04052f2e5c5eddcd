/*
 * Checks currency formatting and the sale rule against a shop built from inline JSON. storeIn sets
 * the shop's currency and country through BelvirexConfiguration and then calls
 * MultiCurrencyRepository.init, so formatting follows the store set most recently; setUp
 * initialises PreferencesHelper first. variant builds a product variant with one presentment price
 * and an optional compare-at price. PriceHelper.getItemPrice turns that variant into a price
 * model, whose discount flag, formatted amounts and colour resource the tests assert.
 */
package co.belvirex.app.utils.extensions

import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.widget.TextView
import co.belvirex.app.R
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.PriceHelper
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

/**
 * Prices written in the store's currency, and the compare-at (sale) rule of product prices.
 */
@RunWith(RobolectricTestRunner::class)
class CurrencyFormattingTest {

    @Before
    fun setUp() {
        PreferencesHelper.initPreference(RuntimeEnvironment.getApplication())
    }

    /**
     * Both steps run on every call, in this order, so switching from USD to GBP partway through a
     * test repeats setShop and then init.
     */
    private fun storeIn(currency: String, country: String) {
        BelvirexConfiguration.setShop(Storefront.Shop(JsonParser.parseString(
            """{"paymentSettings":{"currencyCode":"$currency","countryCode":"$country","enabledPresentmentCurrencies":["$currency"]}}"""
        ).asJsonObject))
        MultiCurrencyRepository.init()
    }

    /**
     * A missing compare-at price is written as a JSON null rather than left out. Amounts are
     * strings, and the currency code is always USD.
     */
    private fun variant(price: String, compareAtPrice: String?) = Storefront.ProductVariant(JsonParser.parseString(
        """{"presentmentPrices":{"edges":[{"node":{"price":{"amount":"$price","currencyCode":"USD"},
           "compareAtPrice":${compareAtPrice?.let { "{\"amount\":\"$it\",\"currencyCode\":\"USD\"}" } ?: "null"}}}]}}"""
    ).asJsonObject)

    @Test
    fun amountsAreWrittenInTheStoresCurrency() {
        storeIn("USD", "US")
        // The amount 12.5 is written with two fraction digits and the store's symbol.
        assertEquals("$12.50", BigDecimal("12.5").asCurrency())

        storeIn("GBP", "GB")
        assertEquals("£12.50", BigDecimal("12.5").asCurrency())
        // After the switch to GBP only the symbol changes, and a null amount yields null.
        assertEquals(null, (null as BigDecimal?).asCurrency())
    }

    @Test
    fun aCompareAtPriceAboveThePriceIsADiscount() {
        storeIn("USD", "US")
        val product = Storefront.Product(JsonParser.parseString("{}").asJsonObject)

        // The product JSON is empty, so the price model draws only on the variant's price and
        // compare-at price.
        val sale = PriceHelper.getItemPrice(variant("8.00", "10.00"), product)
        assertTrue(sale.hasDiscount())
        assertEquals("$8.00", sale.currentPriceAsCurrency())
        assertEquals("$10.00", sale.originalPriceAsCurrency())
        assertEquals(R.color.price_red, sale.priceColor)

        // A compare-at price at or below the price is no discount.
        val regular = PriceHelper.getItemPrice(variant("8.00", "8.00"), product)
        assertFalse(regular.hasDiscount())
        assertEquals(R.color.price_default, regular.priceColor)
    }

    @Test
    fun theProductPriceShowsTheCompareAtPriceStruckThrough() {
        storeIn("USD", "US")
        val product = Storefront.Product(JsonParser.parseString("{}").asJsonObject)
        val textView = TextView(RuntimeEnvironment.getApplication())

        // The last argument is null. The expected text joins the two amounts with one space, and
        // the strike-through covers only the compare-at amount.
        textView.setProductPrice(product, BigDecimal("8.00"), BigDecimal("10.00"), null)

        val text = textView.text as Spanned
        assertEquals("$8.00 $10.00", text.toString())
        val strike = text.getSpans(0, text.length, StrikethroughSpan::class.java).single()
        assertEquals("$10.00", text.subSequence(text.getSpanStart(strike), text.getSpanEnd(strike)).toString())
    }
}
