package co.belvirex.app.search.modules.photosearch

import android.content.Intent
import android.os.Looper
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R as BaseR
import co.belvirex.app.search.R
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.sealeds.PhotoSearchData

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * "Shop similar" from a product photo of the stand-in shop, searched by the stand-in visual search.
 */
@RunWith(RobolectricTestRunner::class)
class PhotoSearchResultsActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun aProductPhotoShowsTheShopsSimilarProducts() {
        ShopifyHelper.setupClient(application)
        val intent = Intent(application, PhotoSearchResultsActivity::class.java)
            .putExtra("photoSearchData", PhotoSearchData.ImageUrl("http://127.0.0.1:8580/cdn/shop/products/linen-wrap-dress-1.jpg"))
        val activity = Robolectric.buildActivity(PhotoSearchResultsActivity::class.java, intent).setup().get()
        val products = activity.findViewById<RecyclerView>(R.id.productsRecyclerView)
        waitFor { products.adapter?.itemCount != 0 }

        // The other dresses, those sharing the most tags with the photo's first.
        val titles = (0 until products.childCount).map {
            products.getChildAt(it).findViewById<TextView>(BaseR.id.itemName).text.toString()
        }
        assertEquals(listOf("Satin Slip Dress - Black", "Floral Midi Dress", "Satin Slip Dress - Champagne"), titles)
        assertEquals("Dresses", activity.findViewById<TextView>(R.id.titleTextView).text.toString())
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
