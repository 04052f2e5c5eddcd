/*
 * Checks the reviews screen for one product and that a review written from it is counted when the
 * screen opens again. The test loads the first App settings, sets up the Shopify client and
 * fetches the product by handle. openReviews then fetches the first page of reviews itself and
 * puts it, with the product, in the intent under product_with_reviews. WriteReviewActivity is
 * built from the intent the reviews screen recorded, filled in and submitted, and reopening
 * fetches again, so the new count and average come from a fresh request.
 */
package co.belvirex.app.productdetails.modules.reviews

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RatingBar
import android.widget.TextView
import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.app.App
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.models.settings.Settings
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.modules.writereview.WriteReviewActivity
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepository
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.customviews.InputFieldView
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.helpers.RawIdHelper
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * All reviews of a product of the stand-in shop, from the stand-in review server (Yotpo, as the
 * sample configuration turns on), and a review written from that screen.
 */
@RunWith(RobolectricTestRunner::class)
class ReviewsActivityTest {

    @Test
    fun listsTheProductsReviewsAndAReviewWrittenFromThere() {
        // The same first App entry the product page tests use.
        val app = JsonParser.parseString(File("stubs/data/parse-data.json").readText()).asJsonObject
            .getAsJsonObject("classes").getAsJsonArray("App")[0].asJsonObject
        BelvirexConfiguration.setApp(App(settings = Gson().fromJson(app["settings"], Settings::class.java)))
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
        var product: Storefront.Product? = null
        // The success callback stores the product for waitFor to pick up; the failure callback
        // rethrows the error.
        ShopifyProductsDataSource.findProductByHandle("linen-wrap-dress", { product = it }, { throw it })
        val dress = waitFor { product }

        val reviews = openReviews(dress)
        // The summary line is built from the review count and the average with one decimal.
        assertEquals("3 reviews, 4.0 out of 5", reviews.findViewById<TextView>(R.id.ratingInfo).text.toString())
        assertTrue(texts(reviews.findViewById(R.id.recyclerView)).contains("Perfect for summer"))

        reviews.findViewById<View>(R.id.writeReviewButton).performClick()
        // The intent the write button produced; building WriteReviewActivity from it carries over
        // whatever the reviews screen put in.
        val writeIntent = shadowOf(reviews).nextStartedActivity
        val write = Robolectric.buildActivity(WriteReviewActivity::class.java, writeIntent).setup().get()
        write.findViewById<InputFieldView>(R.id.nameInputField).setText("Jane D.")
        write.findViewById<InputFieldView>(R.id.emailInputField).setText("jane.doe@example.com")
        write.findViewById<InputFieldView>(R.id.titleInputField).setText("Fits like a dream")
        write.findViewById<InputFieldView>(R.id.messageInputField).setText("I wear it every week.")
        write.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        write.findViewById<View>(R.id.submitButton).performClick()
        // Submitting finishes the screen once done, which turns isFinishing true and ends the
        // wait.
        waitFor { write.isFinishing.takeIf { it } }

        val again = openReviews(dress)
        // A fifth review rated 5 moves the count from 3 to 4 and the average from 4.0 to 4.3: (3 ×
        // 4.0 + 5) / 4 = 4.25, shown as 4.3.
        assertEquals("4 reviews, 4.3 out of 5", again.findViewById<TextView>(R.id.ratingInfo).text.toString())
        assertTrue(texts(again.findViewById(R.id.recyclerView)).contains("Fits like a dream"))
    }

    /** The reviews screen as the product page opens it, with the first page of the reviews. */
    private fun openReviews(product: Storefront.Product): Activity {
        var firstPage: ProductReview? = null
        // Requests page 1 of the reviews by the product's raw id; the failure callback rethrows
        // what it receives.
        ProductReviewRepository.fetchProductReviews(RawIdHelper.rawId(product), 1, { firstPage = it }, { throw it!! })
        val intent = Intent(RuntimeEnvironment.getApplication(), ReviewsActivity::class.java)
            .putExtra("product_with_reviews", ProductWithReview(product, waitFor { firstPage }))
        val activity = Robolectric.buildActivity(ReviewsActivity::class.java, intent).setup().get()
        // Laid out, and past the one-second guard of the safe click listeners.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        return activity
    }

    /**
     * Same depth-first walk as in the product page test, but it returns the texts as strings.
     */
    private fun texts(view: View): List<String> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view.text.toString())
        else -> emptyList()
    }

    /**
     * Polls like the product page helper, but gives up after ten seconds.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within ten seconds")
    }
}
