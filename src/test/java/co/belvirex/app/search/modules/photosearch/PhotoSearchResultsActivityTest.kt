/*
 * Opens PhotoSearchResultsActivity with a PhotoSearchData.ImageUrl extra and checks the product
 * rows it lays out. The first two tests wait for the product adapter to have items, then read
 * titles from the laid-out children; the third passes a collection image and waits for the title
 * text instead, since no items come. The sort test moves the sort spinner to positions 1 and 2 and
 * back to 0, comparing the order after each.
 */
package co.belvirex.app.search.modules.photosearch

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.Spinner
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R as BaseR
import co.belvirex.app.search.R
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.sealeds.PhotoSearchData

import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "Shop similar" from a photo of the stand-in shop, searched by the stand-in visual search.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoSearchResultsActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun openTheShop() {
        ShopifyHelper.setupClient(application)
    }

    @Test
    fun aProductPhotoShowsTheShopsSimilarProducts() {
        val activity = open("http://127.0.0.1:8580/cdn/shop/products/linen-wrap-dress-1.jpg")
        waitFor { activity.products.adapter?.itemCount != 0 }

        // The other dresses, those sharing the most tags with the photo's first.
        assertEquals(listOf("Satin Slip Dress - Black", "Floral Midi Dress", "Satin Slip Dress - Champagne"), activity.titles())
        // The screen title names the category of the found products.
        assertEquals("Dresses", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    @Test
    fun theSimilarProductsAreSortedByPriceAndBackToBestMatch() {
        val activity = open("http://127.0.0.1:8580/cdn/shop/products/linen-wrap-dress-1.jpg")
        waitFor { activity.products.adapter?.itemCount != 0 }
        val sortSpinner = activity.findViewById<Spinner>(R.id.sortSpinner)

        // Position 1 orders by price low to high, 2 high to low and 0 by best match, as the
        // expected lists show.
        sortSpinner.setSelection(1)
        // waitFor with true skips its loop but still idles the main looper once, so the new order
        // is laid out before titles() reads it.
        waitFor { true }
        val lowToHigh = activity.titles()
        sortSpinner.setSelection(2)
        waitFor { true }
        val highToLow = activity.titles()
        sortSpinner.setSelection(0)
        waitFor { true }

        assertEquals(listOf("Floral Midi Dress", "Satin Slip Dress - Black", "Satin Slip Dress - Champagne"), lowToHigh)
        assertEquals(listOf("Satin Slip Dress - Black", "Satin Slip Dress - Champagne", "Floral Midi Dress"), highToLow)
        // Back at position 0 the order matches the one the first test expects.
        assertEquals(listOf("Satin Slip Dress - Black", "Floral Midi Dress", "Satin Slip Dress - Champagne"), activity.titles())
    }

    @Test
    fun aPhotoOfNothingInTheShopShowsNoSimilarItems() {
        val activity = open("http://127.0.0.1:8580/cdn/shop/collections/tops.jpg")
        val title = activity.findViewById<TextView>(R.id.titleTextView)
        // Waits on the title, since an empty result never fills the adapter.
        waitFor { title.text.isNotEmpty() }

        // The title falls back to the no-results string from the base module's resources.
        assertEquals(application.getString(BaseR.string.photo_search_no_results), title.text.toString())
        assertEquals(0, activity.products.adapter?.itemCount)
    }

    private fun open(imageUrl: String): Activity {
        val intent = Intent(application, PhotoSearchResultsActivity::class.java)
            .putExtra("photoSearchData", PhotoSearchData.ImageUrl(imageUrl))
        return Robolectric.buildActivity(PhotoSearchResultsActivity::class.java, intent).setup().get()
    }

    /**
     * The result list of the screen, read by titles() and the waits.
     */
    private val Activity.products get() = findViewById<RecyclerView>(R.id.productsRecyclerView)

    /**
     * Reads only the children currently laid out, in screen order; rows outside the screen are not
     * included.
     */
    private fun Activity.titles() = (0 until products.childCount).map {
        products.getChildAt(it).findViewById<TextView>(BaseR.id.itemName).text.toString()
    }

    /**
     * Unlike the other helpers this times out silently after ten seconds and always idles once
     * more at the end, so the assertions after it are what report a state that never came.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
