/*
 * Checks DeepLinkHelper, built from a launch Intent, and NotificationPayloadHelper, built from a
 * push Bundle. Product paths give a handle and an optional variant query value, and collection
 * paths give a collection handle. Other https pages count as valid URLs, while an intent with no
 * data matches none of these. The payload helper reads product, variant and collection ids from
 * string extras, and a cart flag from either a string or a boolean extra.
 */
package co.belvirex.app.utils.helpers

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * How the splash reads the link and the push data it was launched with.
 */
@RunWith(RobolectricTestRunner::class)
class LaunchLinkReadingTest {

    /**
     * Puts the link into the data of an ACTION_VIEW intent, which is where the helper reads it
     * from.
     */
    private fun deepLink(link: String) = DeepLinkHelper(Intent(Intent.ACTION_VIEW, Uri.parse(link)))

    @Test
    fun productLinksGiveTheHandleAndTheVariant() {
        val web = deepLink("https://shop.example.com/products/linen-shirt?variant=4021")
        assertTrue(web.isProduct)
        assertEquals("linen-shirt", web.productHandle)
        assertEquals("4021", web.productVariant)
        assertFalse(web.isCollection)
        // A recognised product link is not reported as a plain URL, unlike the about page below.
        assertFalse(web.isValidUrl)

        val inCollection = deepLink("https://shop.example.com/collections/summer/products/linen-shirt")
        assertTrue(inCollection.isProduct)
        assertEquals("linen-shirt", inCollection.productHandle)
        assertNull(inCollection.productVariant)
        // A product under a collection path yields only the product; the collection handle stays
        // null.
        assertNull(inCollection.collectionHandle)

        val customScheme = deepLink("belvirex://products/linen-shirt")
        // With the custom scheme, "products" is parsed as the URI host rather than part of the
        // path, yet the handle is still found.
        assertEquals("linen-shirt", customScheme.productHandle)
    }

    @Test
    fun collectionLinksGiveTheHandle() {
        val link = deepLink("https://shop.example.com/collections/summer")
        assertTrue(link.isCollection)
        assertEquals("summer", link.collectionHandle)
        assertFalse(link.isProduct)

        // No handle after "collections" is no collection, but still a page to show.
        val bare = deepLink("https://shop.example.com/collections/")
        assertFalse(bare.isCollection)
        assertTrue(bare.isValidUrl)
    }

    @Test
    fun otherWebLinksAreUrlsAndNoLinkIsNothing() {
        val page = deepLink("https://shop.example.com/pages/about-us")
        assertTrue(page.isValidUrl)
        assertEquals("https://shop.example.com/pages/about-us", page.url)

        val none = DeepLinkHelper(Intent(Intent.ACTION_MAIN))
        assertFalse(none.isProduct || none.isCollection || none.isValidUrl)

        val customPage = deepLink("belvirex://pages/about-us")
        // The custom scheme does not count as a valid URL, even for a page path that is valid over
        // https.
        assertFalse(customPage.isValidUrl)
    }

    @Test
    fun pushPayloadNamesWhatToOpen() {
        val product = NotificationPayloadHelper(Bundle().apply { putString("product_id", "7781") })
        assertEquals("7781", product.productId)
        assertNull(product.variantId)
        assertNull(product.collectionId)
        // With no showCart extra, the flag is false.
        assertFalse(product.showCart)

        val collection = NotificationPayloadHelper(Bundle().apply {
            putString("collection_id", "12")
            // A variant id that is only whitespace reads as null, as if it were absent.
            putString("variant_id", " ")
        })
        assertEquals("12", collection.collectionId)
        assertNull(collection.variantId)
    }

    @Test
    fun pushPayloadAsksForTheCartAsTextOrBoolean() {
        // The string is matched against true without regard to case, so "TRUE" counts. A Boolean
        // extra also works, and other text such as "yes" gives false.
        assertTrue(NotificationPayloadHelper(Bundle().apply { putString("showCart", "TRUE") }).showCart)
        assertTrue(NotificationPayloadHelper(Bundle().apply { putBoolean("showCart", true) }).showCart)
        assertFalse(NotificationPayloadHelper(Bundle().apply { putString("showCart", "yes") }).showCart)
    }
}
