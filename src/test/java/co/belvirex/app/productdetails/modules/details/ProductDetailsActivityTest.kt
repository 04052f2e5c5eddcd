/*
 * Drives the block-based product page under Robolectric from opening to navigation. setUp loads
 * the first App entry's settings from stubs/data/parse-data.json into BelvirexConfiguration,
 * starts RechargeRepository and sets up the Shopify client, and each test then opens a product by
 * handle through open(). The page fills in asynchronously, so tests poll with waitFor, which idles
 * the main looper between checks until the view model's block list or a view reaches the awaited
 * state. Assertions read both pdpBlocksStateLiveData and the TextViews laid out in the page list,
 * and check navigation through the intents Robolectric recorded. emptyTheCart clears the shared
 * CartRepository after every test.
 */
package co.belvirex.app.productdetails.modules.details

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.app.App
import co.belvirex.app.tapAtCentre
import co.belvirex.app.models.settings.Settings
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.modules.installmentpaymentdialog.InstallmentPaymentDialogFragment
import co.belvirex.app.productdetails.modules.youtubeplayer.YoutubePlayerActivity
import co.belvirex.app.productdetails.utils.adapters.ProductDetailsAdapter
import co.belvirex.app.productdetails.utils.enums.PDPViewType
import co.belvirex.app.productdetails.utils.pokos.viewitems.GalleryViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ImageBannerViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductInfoViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.RelatedProductsViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ReviewsViewItem
import co.belvirex.app.productdetails.utils.viewHolders.blocks.PDPBlockViewHolder
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import co.belvirex.app.utils.extensions.getViewModel
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.recharge.RechargeRepository
import com.google.gson.Gson
import com.google.gson.JsonParser
import java.io.File
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The block-based product page of sample-us, opened as the app opens products, against the
 * stand-in shop, review, Instagram and recommendation servers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h4000dp") // tall enough to lay out every block at once
class ProductDetailsActivityTest {

    /**
     * The Robolectric application, used by setUp, by open() to build the navigator intent and by
     * the favourite test to read the app label.
     */
    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Grants the network permissions on the shadow application before the Shopify client is
        // set up and any page loads.
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Index 0 of classes/App is the configuration that the expected blocks, texts and class
        // names in these tests are written against.
        val app = JsonParser.parseString(File("stubs/data/parse-data.json").readText()).asJsonObject
            .getAsJsonObject("classes").getAsJsonArray("App")[0].asJsonObject
        // Only settings is filled from the JSON; every other App parameter keeps its default.
        BelvirexConfiguration.setApp(App(settings = Gson().fromJson(app["settings"], Settings::class.java)))
        RechargeRepository.init()
        ShopifyHelper.setupClient(application)
    }

    /**
     * Runs after every test, including failed ones, so a cart line added by one test cannot reach
     * the next through the CartRepository singleton.
     */
    @After
    fun emptyTheCart() {
        CartRepository.clear()
        // Delivers the cart's count now: a post left pending would hold back the next test's.
        idle()
    }

    @Test
    fun theSampleConfigurationOpensTheBlockPageFilledFromTheStandIns() {
        val page = open("linen-wrap-dress")
        val viewModel = page.viewModel()
        // Reviews and recommendations come later, through their payloads.
        waitFor { viewModel.block<ReviewsViewItem>()?.productWithReviews }
        waitFor { viewModel.block<RelatedProductsViewItem>()?.products?.takeIf { it.isNotEmpty() } }
        idle()

        // Maps each block's type string back to a PDPViewType by scanning values(); first() throws
        // NoSuchElementException for a type no constant carries, which fails the test.
        val types = viewModel.pdpBlocksStateLiveData.value!!.blocks.map { item -> PDPViewType.values().first { it.value == item.type } }
        // The exact list fixes the block layout of this configuration: 18 entries, with LINK
        // twice.
        assertEquals(
            listOf(
                PDPViewType.GALLERY, PDPViewType.PRODUCT_INFO, PDPViewType.VARIANT_DROPDOWN, PDPViewType.VARIANT_INLINE,
                PDPViewType.PAYMENT, PDPViewType.INSTALLMENT_PROVIDER, PDPViewType.SUBSCRIPTION, PDPViewType.PRODUCT_TAGS,
                PDPViewType.PRODUCT_DESCRIPTION, PDPViewType.LINK, PDPViewType.LINK, PDPViewType.IMAGE_BANNER,
                PDPViewType.PRODUCT_VIDEO, PDPViewType.SHARE, PDPViewType.REVIEWS, PDPViewType.SHOPPABLE_INSTAGRAM,
                PDPViewType.RELATED_PRODUCTS, PDPViewType.RECENTLY_VIEWED
            ),
            types
        )
        // Collects every laid-out TextView in the page list; the h4000dp qualifier keeps all
        // blocks on screen, so none is missed for being scrolled off.
        val shown = texts(page.findViewById(R.id.recyclerView)).map { it.text.toString() }
        // Each text only has to appear somewhere, so order and repeats go unchecked; the assertion
        // message names the text that is missing.
        listOf(
            "$89.00", "Add to bag", "Summer edit", "Pure linen", "new", "Details", "Shipping & returns", "Size guide",
            "Become a subscriber and save 10%", "As seen on Instagram", "Complete the look", "Perfect for summer", "Sand", "Olive"
        ).forEach { assertTrue("$it is shown", it in shown) }
        // Matched as a substring rather than a whole text, so it passes wherever $22.25 appears
        // inside a longer line.
        assertTrue(shown.any { "$22.25" in it })
    }

    @Test
    fun anotherColourChangesPriceAndGalleryThroughItsPayload() {
        val page = open("cotton-poplin-shirt")
        val viewModel = page.viewModel()
        // Waits until the value is laid out, because clickValue finds the view by its exact text
        // and first() throws when it is absent.
        waitFor { texts(page.findViewById(R.id.recyclerView)).firstOrNull { it.text == "Blue Stripe" } }
        assertEquals("$65.00", viewModel.block<ProductInfoViewItem>()!!.price)

        clickValue(page, "Blue Stripe")

        // The price changes asynchronously after the tap, so this polls until it reads $72.00
        // instead of checking at once and seeing $65.00.
        waitFor { viewModel.block<ProductInfoViewItem>()?.price?.takeIf { it == "$72.00" } }
        idle()
        // The same selection moves the gallery's selectedIndex in the view model to 1.
        assertEquals(1, viewModel.block<GalleryViewItem>()!!.selectedIndex)
        assertTrue(texts(page.findViewById(R.id.recyclerView)).any { it.text.toString() == "$72.00" })
        // Child 0 of the page list is the gallery, first in the block order; the gallery's inner
        // list reuses the id recyclerView, so the lookup starts from that child to reach the inner
        // list and not the page.
        val gallery = page.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<RecyclerView>(R.id.recyclerView)
        // Checks that the laid-out gallery actually scrolled to index 1, not just the view model's
        // index.
        assertEquals(1, (gallery.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
    }

    @Test
    fun anUnavailableOptionCannotBeAddedAnAvailableOneGoesToTheCart() {
        val page = open("silk-cami-top")
        waitFor { texts(page.findViewById(R.id.recyclerView)).firstOrNull { it.text == "Navy" } }

        clickValue(page, "Navy")
        // Sold out, it offers notify-when-available (Sailthru is on) instead of adding.
        waitFor { page.findViewById<View>(R.id.notifyWhenAvailableButton).takeIf { it.visibility == View.VISIBLE } }
        // Goes through the view model rather than a button; with the sold-out value chosen this
        // must leave the cart empty and the page open.
        page.viewModel().addToCartAttempt()
        idle()
        assertEquals(0, CartRepository.products.size)
        assertFalse(page.isFinishing)

        clickValue(page, "Blush")
        // Waits for the add layout to show for the available value before tapping its button.
        waitFor { page.findViewById<View>(R.id.addToCartLayout).takeIf { it.visibility == View.VISIBLE } }
        page.findViewById<View>(R.id.addToCartButton).performClick()
        idle()
        assertEquals(1, CartRepository.products.size)
        // Checked by the class name as a string; nextStartedActivity returns the intent the add
        // started.
        assertEquals("co.belvirex.app.cart.modules.cart.CartActivity", shadowOf(page).nextStartedActivity.component?.className)
    }

    @Test
    fun theFavouriteAsksASignedOutUserToSignIn() {
        val page = open("linen-wrap-dress")
        // The signed-out form of the favourite control is the one that becomes visible; waitFor
        // hands it back for the tap.
        val notAllowed = waitFor { page.findViewById<View>(R.id.favoritingNotAllowed)?.takeIf { it.visibility == View.VISIBLE } }

        notAllowed.performClick()
        idle()

        // getLatestDialog returns the most recent dialog Robolectric recorded; the cast fails the
        // test if the tap showed anything other than an AlertDialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // The message embeds the label read from the package manager, so the expected text follows
        // the test application's own label.
        assertEquals("Create a ${application.applicationInfo.loadLabel(application.packageManager)} account to save your favorites.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // The flag stays false: the tap asked the user to sign in without favouriting.
        assertFalse(page.viewModel().pdpBlocksStateLiveData.value!!.isFavorited)
    }

    @Test
    fun aTapOnEachBlockOpensItsScreen() {
        val page = open("linen-wrap-dress")
        // Waits for the reviews payload so the reviews block, and its view-all control, is bound
        // before the taps.
        waitFor { page.viewModel().block<ReviewsViewItem>()?.productWithReviews }
        idle()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Finds a block's row from the position of its type in the current state; the !! fails
        // when that row has no holder, which is also the case when indexOfFirst gives -1 for a
        // missing type.
        fun item(type: PDPViewType) = list.findViewHolderForAdapterPosition(
            page.viewModel().pdpBlocksStateLiveData.value!!.blocks.indexOfFirst { it.type == type.value }
        )!!.itemView
        // Walks up from the given view to the first one with a click listener, taps it and returns
        // the next intent the page started; first() throws if no ancestor up to the root has a
        // listener.
        fun opened(view: View): Intent {
            generateSequence(view) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
            idle()
            // nextStartedActivity consumes the recorded intent, so each call sees only what its
            // own tap started.
            return shadowOf(page).nextStartedActivity
        }
        // Common prefix of every expected class name below.
        val app = "co.belvirex.app"

        assertEquals("$app.webview.WebViewActivity", opened(texts(list).first { it.text == "Shipping & returns" }).component?.className)
        assertEquals("$app.productdetails.modules.fullimage.FullImageActivity", opened(texts(list).first { it.text == "Size guide" }).component?.className)
        val gallery = item(PDPViewType.GALLERY)
        assertEquals("$app.productdetails.modules.fullimage.FullImageSharedActivity",
            opened(gallery.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0)).component?.className)
        assertEquals("$app.search.modules.photosearch.PhotoSearchResultsActivity", opened(gallery.findViewById(R.id.shopSimilarLayout)).component?.className)
        assertEquals("$app.collection.modules.collection.CollectionActivity", opened(item(PDPViewType.IMAGE_BANNER).findViewById(R.id.imageView)).component?.className)
        // Sharing starts a chooser, so its action is compared rather than a component.
        assertEquals(Intent.ACTION_CHOOSER, opened(item(PDPViewType.SHARE)).action)
        assertEquals("$app.foursixty.modules.foursixty.FourSixtyActivity", opened(item(PDPViewType.SHOPPABLE_INSTAGRAM).findViewById(R.id.viewAllTextView)).component?.className)
        assertEquals("$app.productdetails.modules.reviews.ReviewsActivity", opened(item(PDPViewType.REVIEWS).findViewById(R.id.viewAllReviews)).component?.className)
        // The video intent is kept to start the player screen with it further down.
        val video = opened(item(PDPViewType.PRODUCT_VIDEO))
        assertEquals("$app.productdetails.modules.youtubeplayer.YoutubePlayerActivity", video.component?.className)

        // The installment row opens a dialog fragment instead of an activity, so the fragment
        // manager is checked.
        item(PDPViewType.INSTALLMENT_PROVIDER).performClick()
        idle()
        assertTrue(page.supportFragmentManager.fragments.any { it is InstallmentPaymentDialogFragment })

        // The YouTube screen shows the page of the product's video.
        val youtube = Robolectric.buildActivity(YoutubePlayerActivity::class.java, video).setup().get()
        // The v parameter equals the handle the page opened with and the start time is 0 seconds.
        assertEquals("https://www.youtube.com/watch?v=linen-wrap-dress&t=0s",
            shadowOf(youtube.findViewById<WebView>(R.id.youtubePlayerView)).lastLoadedUrl)
    }

    @Test
    fun aRecycledGalleryOrBannerActsOnTheItemLastBound() {
        val page = open("linen-wrap-dress")
        waitFor { page.viewModel().block<ReviewsViewItem>()?.productWithReviews }
        waitFor { page.viewModel().block<RelatedProductsViewItem>()?.products?.takeIf { it.isNotEmpty() } }
        idle()
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        // Cast to reach setItems and bindViewHolder on the page's own adapter.
        val adapter = list.adapter as ProductDetailsAdapter
        // The holders are bound again, as when recycled, to a gallery with twice the images and a
        // banner that leads nowhere.
        val blocks = page.viewModel().pdpBlocksStateLiveData.value!!.blocks.map {
            // Only gallery and banner items are replaced, by data-class copies; every other block
            // stays the same instance.
            when (it) {
                is GalleryViewItem -> it.copy(imageUrls = it.imageUrls + it.imageUrls)
                is ImageBannerViewItem -> it.copy(destinationSource = null)
                else -> it
            }
        }
        // Swaps the adapter's list; the holders on screen are then bound again explicitly by
        // rebound, as a recycle would do.
        adapter.setItems(blocks)
        // Binds the holder already laid out at that position to its new item and returns its view;
        // the !! fails when the row has no holder.
        fun rebound(type: PDPViewType) = blocks.indexOfFirst { it.type == type.value }.let { position ->
            list.findViewHolderForAdapterPosition(position)!!.also { adapter.bindViewHolder(it as PDPBlockViewHolder, position) }.itemView
        }

        val gallery = rebound(PDPViewType.GALLERY).findViewById<RecyclerView>(R.id.recyclerView)
        // With the image list doubled the last index grows too: for instance 3 images become 6, so
        // last is 5, a position that exists only in the new list.
        val last = gallery.adapter!!.itemCount - 1
        gallery.smoothScrollToPosition(last)
        // Smooth scrolling runs over animation frames, so the looper clock is advanced three
        // seconds instead of idled once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        // Passes only if the inner gallery took the doubled list from the second binding.
        assertEquals(last, (gallery.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())

        rebound(PDPViewType.IMAGE_BANNER).findViewById<View>(R.id.imageView).performClick()
        idle()
        // With destinationSource null the tap must start nothing; an activity started from the
        // first binding's destination would show up here.
        assertNull(shadowOf(page).nextStartedActivity)
    }

    private fun open(handle: String): ProductDetailsActivity {
        // Builds the intent as the app's navigator does, and the next line checks that it targets
        // this activity before use.
        val intent = ProductDetailsNavigator.getProductDetailsActivityIntent(application.packageName, productHandle = handle)
        assertEquals(ProductDetailsActivity::class.java.name, intent.component?.className)
        // setup() runs the activity through create, start and resume.
        val page = Robolectric.buildActivity(ProductDetailsActivity::class.java, intent).setup().get()
        // Returns as soon as the first block state is posted; later payloads fill in afterwards.
        waitFor { page.viewModel().pdpBlocksStateLiveData.value }
        // Past the one-second guard of the safe click listeners.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        return page
    }

    /**
     * Taps at the centre of the first laid-out TextView whose text equals value, then idles so the
     * selection's effects run; first() throws when no such text is shown.
     */
    private fun clickValue(page: Activity, value: String) {
        tapAtCentre(texts(page.findViewById(R.id.recyclerView)).first { it.text == value })
        idle()
    }

    /** The page's view model, as the page gets it. */
    private fun ProductDetailsActivity.viewModel(): ProductDetailsViewModel = getViewModel()

    /**
     * First block of type T in the current state, or null while the state or such a block is
     * missing, which keeps waitFor polling.
     */
    private inline fun <reified T> ProductDetailsViewModel.block(): T? =
        pdpBlocksStateLiveData.value?.blocks?.filterIsInstance<T>()?.firstOrNull()

    /**
     * Depth-first walk returning TextViews in child order; subclasses such as buttons count too,
     * and non-text leaves add nothing.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view)
        else -> emptyList()
    }

    /**
     * Runs the tasks already due on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Polls for up to 60 seconds of wall time: each round idles the main looper, returns the first
     * non-null value, else sleeps 20 ms so background work can post; on timeout it throws
     * AssertionError. Null means keep waiting, so a Boolean condition needs takeIf to turn false
     * into null.
     */
    private fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            idle()
            value()?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("nothing came within a minute")
    }
}
