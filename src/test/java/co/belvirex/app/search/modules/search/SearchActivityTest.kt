/*
 * Opens SearchActivity with either sample App entry of stubs/data/parse-data.json and drives it by
 * typing, editor actions and taps. open() sets the settings, initialises
 * AlgoliaInitializerRepository and sets up the Shopify client before building the screen, so
 * entries 0 and 1 take different search paths. Camera and picker flows run through follow(), which
 * builds the activity asked for with a result, lets the test act on it, waits for it to finish and
 * hands its result code and intent back to the requester. Each camera test sets the camera.picture
 * system property before opening the screen.
 */
package co.belvirex.app.search.modules.search

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.app.App
import co.belvirex.app.models.settings.Settings
import co.belvirex.app.search.R
import co.belvirex.app.search.modules.photosearch.PhotoSearchActivity
import co.belvirex.app.search.utils.adapters.ProductSearchAdapter
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.repositories.algoliainitializer.AlgoliaInitializerRepository
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.google.gson.Gson
import com.google.gson.JsonParser

import java.io.File
import java.time.Duration

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The search screen as the dashboard's search bar opens it, in the sample apps: sample-us searches
 * through Algolia (the stand-in at algolia_api_url), sample-eu through the shop's own search. The
 * camera and the picture picker are the stand-in of stubs/java.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SearchActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Test
    fun suggestionsFirstThenTheDressesWithTheTermInBoldOrTheEmptyState() {
        val search = open(sample = 0)
        val suggestions = search.findViewById<View>(R.id.searchRecommendationsView)
        // Before anything is typed the suggestions panel is shown with its title.
        waitUntil { suggestions.isShown }
        assertEquals("Trending searches", search.findViewById<TextView>(R.id.titleTextView).text.toString())
        assertTrue(search.suggestions().contains("dresses"))

        search.type("dress")
        // Counts the adapter's items, not the laid-out rows, and waits for exactly 4.
        waitUntil { search.results().size == 4 }
        // The first row's name is a Spanned; single() requires exactly one StyleSpan, and its
        // range must cover Dress even though the typed term is lower case.
        val title = search.list(R.id.recyclerView).getChildAt(0).findViewById<TextView>(R.id.itemNameTextView).text as Spanned
        val bold = title.getSpans(0, title.length, StyleSpan::class.java).single()
        assertEquals("Dress", title.substring(title.getSpanStart(bold), title.getSpanEnd(bold)))
        // contains is case-sensitive, so every title must hold Dress with a capital D.
        assertTrue(search.results().all { it.contains("Dress") })

        // Moves the clock a second forward so the row tap is not taken as a double tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        search.list(R.id.recyclerView).getChildAt(0).performClick()
        assertTrue(shadowOf(search).nextStartedActivity.component!!.className.endsWith("ProductDetailsActivity"))

        search.type("velvet")
        // A term that matches nothing empties the adapter and shows the empty state.
        waitUntil { search.findViewById<View>(R.id.searchEmptyStateView).isShown }
        assertEquals(0, search.list(R.id.recyclerView).adapter!!.itemCount)
    }

    @Test
    fun theOtherSampleSearchesTheShopAsTheSearchKeyAsks() {
        val search = open(sample = 1)
        search.type("satin")
        // With entry 1 results come after the search action, and the suggestions panel is not
        // shown.
        search.findViewById<EditText>(R.id.editText).onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH)
        waitUntil { search.results().size == 2 }

        assertEquals(false, search.findViewById<View>(R.id.searchRecommendationsView).isShown)
        // Compared as sets, so the order of results is not checked.
        assertEquals(setOf("Satin Slip Dress - Black", "Satin Slip Dress - Champagne"), search.results().toSet())
    }

    @Test
    fun aScannedBarcodeFindsTheProductOfItsVariant() {
        System.setProperty("camera.picture", "barcode:2000000003016")
        val search = open(sample = 0)
        // tap() moves the clock past the tap guard before clicking.
        search.tap(R.id.barcodeScannerLayout)
        // The scanner has no camera here, so it asks the camera app for a picture of the barcode.
        follow(search) { scanner -> follow(scanner) }

        waitUntil { search.results().isNotEmpty() }
        // The scanned barcode leads to this single product.
        assertEquals(listOf("Satin Slip Dress - Black"), search.results())
    }

    @Test
    fun aChosenPhotoEndsOnTheItemsFoundInIt() {
        System.setProperty("camera.picture", "http://127.0.0.1:8580/cdn/shop/products/ribbed-knit-top-1.jpg")
        val search = open(sample = 0)
        search.tap(R.id.photoSearchLayout)
        // The photo search screen is built from the intent the search screen recorded.
        val photoSearch = Robolectric.buildActivity(PhotoSearchActivity::class.java, shadowOf(search).nextStartedActivity).setup().get()
        photoSearch.tap(R.id.selectPhotoButton)
        // follow runs the picker, waits for it to finish and returns its result to the photo
        // search screen.
        follow(photoSearch)

        // After the picker's request, the results screen with the photo's items.
        val results = waitFor { shadowOf(photoSearch).nextStartedActivity?.takeIf { it.component != null } }
        // Only the end of the class name is checked.
        assertTrue(results.component!!.className.endsWith("PhotoSearchResultsActivity"))
        @Suppress("DEPRECATION")
        val photoSearchResult = (results.getParcelableExtra<PhotoSearchData>("photoSearchData") as PhotoSearchData.PhotoResults).photoSearchResult
        // The extra is the PhotoResults variant; its products carry only the title Tops.
        assertEquals(listOf("Tops"), photoSearchResult.photoSearchProducts.map { it.title })
    }

    /** The search screen as the dashboard opens it, in the sample app at that index of the Parse data. */
    private fun open(sample: Int): Activity {
        // sample picks the entry of classes/App, 0 or 1 in these tests.
        val app = JsonParser.parseString(File("stubs/data/parse-data.json").readText()).asJsonObject
            .getAsJsonObject("classes").getAsJsonArray("App")[sample].asJsonObject
        BelvirexConfiguration.setApp(App(settings = Gson().fromJson(app["settings"], Settings::class.java)))
        AlgoliaInitializerRepository.init()
        ShopifyHelper.setupClient(application)
        val intent = Intent(Intent.ACTION_VIEW).setClassName(application.packageName, SearchActivity::class.java.name)
        // setup() runs the screen through create, start and resume.
        return Robolectric.buildActivity(SearchActivity::class.java, intent).setup().get()
    }

    /** Runs the screen that activity started for its result, and hands the result back. */
    private fun follow(activity: Activity, meanwhile: (Activity) -> Unit = {}) {
        // Waits until the activity records an intent started for a result.
        val request = waitFor { shadowOf(activity).nextStartedActivityForResult }
        // A request without a component, such as a camera request, is resolved against the
        // activities the package manager knows.
        val component = request.intent.component ?: request.intent.resolveActivity(application.packageManager)
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(component.className) as Class<Activity>
        // A copy of the request with the resolved component, so Robolectric builds the matching
        // class.
        val started = Robolectric.buildActivity(type, Intent(request.intent).setComponent(component)).setup().get()
        // Lets the caller act on the started screen before waiting for it to finish.
        meanwhile(started)
        waitFor { started.isFinishing.takeIf { it } }
        // The result is delivered against the original request intent, so the requester's
        // onActivityResult sees the request code it used.
        shadowOf(activity).receiveResult(request.intent, shadowOf(started).resultCode, shadowOf(started).resultIntent)
    }

    /**
     * setText fires the text watchers, which is how typing reaches the screen here.
     */
    private fun Activity.type(text: String) = findViewById<EditText>(R.id.editText).setText(text)

    private fun Activity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * Reads the adapter's items, not the laid-out rows, so rows off screen count too.
     */
    private fun Activity.results() = (list(R.id.recyclerView).adapter as ProductSearchAdapter).items.map { it.product.title }

    /**
     * Unlike results(), only the laid-out suggestion rows are read.
     */
    private fun Activity.suggestions() = list(R.id.recommendationsRecyclerView).let { list ->
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.searchTermTextView).text.toString() }
    }

    /** A tap a second after the last, as the screens' taps are debounced. */
    private fun Activity.tap(id: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // performClick runs the listener at once on the test thread.
        findViewById<View>(id).performClick()
    }

    /**
     * Turns false into null, so waitFor keeps polling until the condition holds.
     */
    private fun waitUntil(done: () -> Boolean) = waitFor { done().takeIf { it } }

    /**
     * Polls like the other helpers, with a 20-second limit, throwing AssertionError when nothing
     * came.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within 20 seconds")
    }
}
