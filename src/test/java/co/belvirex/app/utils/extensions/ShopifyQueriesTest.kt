/*
 * Checks the Storefront query fragments and variant selection without a network. reply wraps a
 * JSON string in TopLevelResponse and reads its data as a QueryRoot, the same parsing a server
 * answer would go through. The first test checks the shop query text, then stores the parsed shop
 * (CAD, with CAD and USD enabled) in BelvirexConfiguration and calls MultiCurrencyRepository.init.
 * It then checks the product query text and parses a product reply. The second test sets an App
 * whose shopifyStore is a store constant, asks getAvailableVariant to filter plus sizes, and
 * clears the app again.
 */
package co.belvirex.app.utils.extensions

import co.belvirex.app.models.app.App
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.extensions.shopify.getAvailableVariant
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository

import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.TopLevelResponse

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShopifyQueriesTest {

    /**
     * The JSON must have a top-level data object, because TopLevelResponse reads the root and only
     * its data reaches QueryRoot.
     */
    private fun reply(json: String) = Storefront.QueryRoot(TopLevelResponse(JsonParser.parseString(json).asJsonObject).data)

    @Test
    fun productQueryAsksForTheShopCurrencyAndItsReplyReadsAsTypedProduct() {
        PreferencesHelper.initPreference(RuntimeEnvironment.getApplication())
        val shopQuery = Storefront.query { it.shop { shop -> shop.fragmentForShop() } }
        // The exact string pins the shop fragment's fields and their order; adding or reordering a
        // field in fragmentForShop makes this assertion fail.
        assertEquals(
            "{shop{name,paymentSettings{countryCode,currencyCode,enabledPresentmentCurrencies}," +
                "primaryDomain{host,url,sslEnabled},shipsToCountries}}",
            shopQuery.toString()
        )
        // The shop is stored and the repository initialised before the product query is built. The
        // presentment currency list in that query then comes out as [CAD], which is the shop's own
        // currency and not both enabled ones.
        BelvirexConfiguration.setShop(reply(SHOP_REPLY).shop)
        MultiCurrencyRepository.init()

        val productQuery = Storefront.query { it.productByHandle("scrub-top") { product -> product.fragmentForProduct() } }.toString()
        // Only the start and two inner parts of the product query are checked, so other fields may
        // change as long as these substrings stay. Both the variants and media connections ask for
        // the first 250 edges.
        assertTrue(productQuery.startsWith("{productByHandle(handle:\"scrub-top\"){id,title,handle,tags,vendor,productType,"))
        assertTrue(productQuery.contains("variants(first:250){pageInfo{hasNextPage},edges{cursor,node{id,title,availableForSale," +
            "presentmentPrices(first:250,presentmentCurrencies:[CAD]){edges{node{price{amount,currencyCode},compareAtPrice{amount,currencyCode}}}}"))
        // Media is read through inline fragments on Video and ExternalVideo. The reply's
        // __typename decides which type each node parses into, and the cast to Video below relies
        // on that.
        assertTrue(productQuery.contains("media(first:250){pageInfo{hasNextPage},edges{node{__typename,mediaContentType," +
            "previewImage{originalSrc,transformedSrc,altText},... on Video{id,sources{url,mimeType}},... on ExternalVideo{id,embeddedUrl}}}}"))

        // The reply also carries fields no assertion reads, such as priceV2 in USD. The test reads
        // the 34.00 CAD amount from presentmentPrices.
        val product = reply(PRODUCT_REPLY).productByHandle
        assertEquals("gid://shopify/Product/7", product.id.toString())
        val variant = product.variants.edges.single().node
        assertEquals("Navy / S", variant.title)
        assertEquals("34.00", variant.presentmentPrices.edges.single().node.price.amount)
        assertEquals(Storefront.CurrencyCode.CAD, variant.presentmentPrices.edges.single().node.price.currencyCode)
        assertNull(variant.presentmentPrices.edges.single().node.compareAtPrice)
        val video = product.media.edges[0].node as Storefront.Video
        assertEquals("https://cdn.example/top.mp4", video.sources.single().url)
        // The video source JSON has no width, so the field reads as null.
        assertNull(video.sources.single().width)
        // The second node's __typename is MediaImage, so it is not parsed as a Video, though its
        // content type still reads IMAGE.
        assertTrue(product.media.edges[1].node !is Storefront.Video)
        assertEquals(Storefront.MediaContentType.IMAGE, product.media.edges[1].node.mediaContentType)
    }

    @Test
    fun theAvailableVariantOfAPlusSizeStoreIsOneForSale() {
        PreferencesHelper.initPreference(RuntimeEnvironment.getApplication())
        BelvirexConfiguration.setShop(reply(SHOP_REPLY).shop)
        // The App carries only the store constant. BelvirexConfiguration keeps it between tests,
        // so setApp(null) below clears it.
        BelvirexConfiguration.setApp(App(shopifyStore = ShopifyConstants.FASHION_NOVA_SHOPIFY_STORE))
        val product = reply(PLUS_SIZE_REPLY).productByHandle

        // 2X, the first plus size, is sold out.
        val variant = product.getAvailableVariant(null, attemptToFilterPlusSize = true, fallbackToFirstAvailable = true)
        // The app is cleared before the assertion, so even a failing check leaves no app set for
        // later tests.
        BelvirexConfiguration.setApp(null)
        assertEquals("Black / 3X", variant?.title)
    }

    private companion object {
        /**
         * Holds the same fields the shop query asks for: a CAD shop that also enables USD and
         * ships to CA and US.
         */
        const val SHOP_REPLY = """{"data":{"shop":{"name":"Belvirex","paymentSettings":{"countryCode":"CA",
            "currencyCode":"CAD","enabledPresentmentCurrencies":["CAD","USD"]},"primaryDomain":{"host":"shop.example",
            "url":"https://shop.example","sslEnabled":true},"shipsToCountries":["CA","US"]}}}"""

        /**
         * Describes a product with one variant, priced 34.00 CAD in presentmentPrices and 25.00
         * USD in priceV2, and two media nodes: a video with one source and an image with no
         * preview.
         */
        const val PRODUCT_REPLY = """{"data":{"productByHandle":{"id":"gid://shopify/Product/7","title":"Scrub Top",
            "handle":"scrub-top","tags":["new"],"vendor":"Belvirex","productType":"Top","availableForSale":true,
            "options":[{"id":"gid://shopify/ProductOption/1","name":"Size","values":["S"]}],"descriptionHtml":"<p>Top</p>",
            "variants":{"pageInfo":{"hasNextPage":false},"edges":[{"cursor":"v1","node":{"id":"gid://shopify/ProductVariant/70",
            "title":"Navy / S","availableForSale":true,"presentmentPrices":{"edges":[{"node":{"price":{"amount":"34.00",
            "currencyCode":"CAD"},"compareAtPrice":null}}]},"priceV2":{"amount":"25.00","currencyCode":"USD"},
            "compareAtPriceV2":null,"selectedOptions":[{"name":"Size","value":"S"}],"image":null,"sku":"TOP-NV-S"}}]},
            "media":{"pageInfo":{"hasNextPage":false},"edges":[{"node":{"__typename":"Video","mediaContentType":"VIDEO",
            "previewImage":null,"id":"gid://shopify/Video/3","sources":[{"url":"https://cdn.example/top.mp4",
            "mimeType":"video/mp4"}]}},{"node":{"__typename":"MediaImage","mediaContentType":"IMAGE","previewImage":null}}]},
            "images":{"pageInfo":{"hasNextPage":false},"edges":[]}}}}"""

        /**
         * Lists three variants in the order M, 2X, 3X; only 2X is not for sale. The variants have
         * no presentment prices, only priceV2.
         */
        const val PLUS_SIZE_REPLY = """{"data":{"productByHandle":{"id":"gid://shopify/Product/8","title":"Bodycon Dress",
            "variants":{"edges":[{"node":{"id":"gid://shopify/ProductVariant/80","title":"Black / M","availableForSale":true,
            "priceV2":{"amount":"20.00","currencyCode":"USD"},"selectedOptions":[{"name":"Size","value":"M"}]}},
            {"node":{"id":"gid://shopify/ProductVariant/81","title":"Black / 2X","availableForSale":false,
            "priceV2":{"amount":"22.00","currencyCode":"USD"},"selectedOptions":[{"name":"Size","value":"2X"}]}},
            {"node":{"id":"gid://shopify/ProductVariant/82","title":"Black / 3X","availableForSale":true,
            "priceV2":{"amount":"24.00","currencyCode":"USD"},"selectedOptions":[{"name":"Size","value":"3X"}]}}]}}}}"""
    }
}
