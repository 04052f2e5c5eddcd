/*
 * Covers CollectionActivity reached three ways: from the side menu, from an http link resolved to
 * the splash activity, and from an AddressableActivities.COLLECTION_ACTIVITY intent with a
 * collection id. Screens are chained by launching each intent the previous activity started.
 * Titles are read from the CollectionsAdapter, and text views are found by walking the view tree.
 * Filters are driven through the dialog behind the toolbar's Menu.FIRST item. idle() advances the
 * main looper two seconds so click guards lapse and posted work runs.
 */
package co.belvirex.app.collection

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.collection.modules.collection.CollectionActivity
import co.belvirex.app.main.main.MainActivity
import co.belvirex.app.models.app.ProductWithVariant
import co.belvirex.app.modules.quickopenproduct.QuickAddProductDialogFragment
import co.belvirex.app.utils.adapters.CollectionsAdapter
import co.belvirex.app.utils.adapters.CollectionsViewHolder
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.waitFor
import com.google.gson.JsonParser
import com.parse.ParseTestSupport
import com.shopify.buy3.Storefront
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import co.belvirex.app.main.R as MainR

/**
 * The collection screen against the stand-in servers, opened the ways the app opens it: its
 * products a page at a time, narrowed by the filters of the sample configuration.
 */
@RunWith(RobolectricTestRunner::class)
class CollectionActivityTest {

    private val application = RuntimeEnvironment.getApplication()
    /**
     * All four titles of the collection in grid order, across both pages.
     */
    private val newArrivals = listOf("Linen Wrap Dress", "Satin Slip Dress - Black", "Ribbed Knit Top", "Wide Leg Trousers")

    @Before
    fun grantPermissions() {
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
        // Lets the splash screen go straight to main in every test.
        PreferencesHelper.isFirstLaunch = false
    }

    @After
    fun destroyParse() {
        // The cleared cart is delivered before the looper is reset, or its LiveData would hold the
        // post back for the tests after.
        CartRepository.clear()
        shadowOf(Looper.getMainLooper()).idle()
        ParseTestSupport.destroyParse()
    }

    @Test
    fun newArrivalsOfTheSideMenuShowsItsProductsToOpenOrQuickAdd() {
        // The launcher intent opens the splash screen, and the intent it starts next opens main.
        val main = launch(nextActivity(launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)))
        idle()
        // The menu label's parent row is what takes the click.
        texts(main.findViewById(MainR.id.menuRecyclerView)).first { it.text == "New Arrivals" }.let { (it.parent as View).performClick() }
        val collection = launch(nextActivity(main)) as CollectionActivity
        val grid = collection.findViewById<RecyclerView>(R.id.recyclerView)

        // The first page, then the next as the grid shows the end of the first.
        assertEquals(newArrivals, waitFor { titles(grid).takeIf { it.size == 4 } })
        assertEquals("New Arrivals", collection.supportActionBar?.title)

        idle()
        // The tap is preceded by idle() so the click guard has lapsed.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val product = nextActivity(collection)
        // Tapping a product starts the product details screen with the product as a serializable
        // extra.
        assertEquals(AddressableActivities.PRODUCT_DETAILS_ACTIVITY.className, product.component?.className)
        assertEquals("Linen Wrap Dress", (product.getSerializableExtra("product") as Storefront.Product).title)

        (grid.findViewHolderForAdapterPosition(1) as CollectionsViewHolder).binding.quickAddLabel.performClick()
        idle()
        val sheet = collection.supportFragmentManager.findFragmentByTag(QuickAddProductDialogFragment.TAG)!!.requireView()
        // The sheet shows the product name and the variant option on separate lines.
        assertEquals("Satin Slip Dress\nBlack", sheet.findViewById<TextView>(co.belvirex.app.R.id.itemName).text.toString())
        // Done adds that variant to the cart.
        sheet.findViewById<View>(co.belvirex.app.R.id.baseDoneButton).performClick()
        idle()
        assertEquals(listOf("Satin Slip Dress - Black"), CartRepository.products.map { it.product.title })

        // On Linen Wrap Dress's sheet, Olive / L has no stock: L's strike line crosses its card.
        (grid.findViewHolderForAdapterPosition(0) as CollectionsViewHolder).binding.quickAddLabel.performClick()
        idle()
        val options = collection.supportFragmentManager.findFragmentByTag(QuickAddProductDialogFragment.TAG)!!.requireView()
        // The colour's label sits two levels below the view that takes the click.
        texts(options).first { it.text == "Olive" }.let { (it.parent.parent as View).performClick() }
        idle()
        // The view that holds the L label is the size option's card.
        val large = texts(options).first { it.text == "L" }.parent as ViewGroup
        val strike = large.findViewById<View>(co.belvirex.app.R.id.unavailableOptionView)
        // The strike line is shown and matches the card's width.
        assertEquals(View.VISIBLE to large.width, strike.visibility to strike.width)

        // The wish list is on; a signed-out tap on the heart asks to sign in and leaves it off.
        val heart = (grid.findViewHolderForAdapterPosition(0) as CollectionsViewHolder).binding.favoriteButton
        assertEquals(View.VISIBLE, heart.visibility)
        heart.performClick()
        idle()
        // The sign-in prompt is the latest AlertDialog.
        val message = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<TextView>(android.R.id.message)!!.text
        assertEquals("Sign in to Belvirex to save your favorites.", message.toString())
        assertFalse(heart.isChecked)
    }

    @Test
    fun aCollectionLinkOpensTheScreenWhoseFiltersNarrowTheGridUntilCleared() {
        // Setting the package keeps the resolution to this app, which maps the link to its splash
        // activity.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("http://127.0.0.1:8580/collections/new-arrivals")).setPackage(application.packageName)
        val splash = application.packageManager.resolveActivity(link, 0)!!.activityInfo.name
        // setClassName gives the link an explicit component, which launch() requires.
        val main = launch(nextActivity(launch(link.setClassName(application, splash))))
        val collection = launch(nextActivity(main)) as CollectionActivity
        val grid = collection.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { titles(grid).takeIf { it.size == 4 } }

        // Within a category any filter passes; across categories every one must.
        filter(collection, "Dresses", "Tops")
        // Dresses or Tops keeps the first three products.
        assertEquals(newArrivals.take(3), titles(grid))
        filter(collection, "Evening")
        // Adding Evening, from another category, leaves only the one product that matches both.
        assertEquals(listOf("Satin Slip Dress - Black"), titles(grid))
        // The neutral button clears the selection, and applying that restores the full list.
        filterDialog(collection).getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        applyFilters()
        assertEquals(newArrivals, titles(grid))
    }

    @Test
    @Config(qualifiers = "h300dp") // one row of the grid on screen
    fun aFilterThatLeavesTheLoadedPagesEmptyLoadsTheNextPage() {
        launch(nextActivity(launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)))
        // The collection screen opened directly by id, after main is up.
        val intent = AddressableActivities.COLLECTION_ACTIVITY.getIntentFor(application.packageName).putExtra("collection_id", "1")
        val collection = launch(intent) as CollectionActivity
        val grid = collection.findViewById<RecyclerView>(R.id.recyclerView)
        waitFor { titles(grid).takeIf { it.isNotEmpty() } }
        idle()
        // Only the first page is loaded.
        assertEquals(newArrivals.take(3), titles(grid))

        filter(collection, "Trousers")
        // No loaded product is Trousers, so the screen loads the next page to find one.
        assertEquals(listOf("Wide Leg Trousers"), waitFor { titles(grid).takeIf { it.isNotEmpty() } })
    }

    @Test
    fun aSoldOutProductOnAHolderThatShowedAnotherQuickAddsNothing() {
        launch(nextActivity(launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)))
        val intent = AddressableActivities.COLLECTION_ACTIVITY.getIntentFor(application.packageName).putExtra("collection_id", "1")
        val collection = launch(intent) as CollectionActivity
        val grid = collection.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until both pages, four products, are in the adapter.
        val adapter = waitFor { (grid.adapter as? CollectionsAdapter)?.takeIf { it.products.size == 4 } }
        idle()

        // The holders are bound again: the first one now shows a sold-out product.
        val soldOut = Storefront.Product(JsonParser.parseString(SOLD_OUT_PRODUCT).asJsonObject)
        // Prepending shifts every product, so holder 0 is bound again with the sold-out product
        // instead of the one it showed.
        adapter.products = listOf(ProductWithVariant(soldOut, null)) + adapter.products
        idle()
        val label = (grid.findViewHolderForAdapterPosition(0) as CollectionsViewHolder).binding.quickAddLabel
        // A product with no variant for sale gets a Sold out label.
        assertEquals("Sold out", label.text.toString())
        label.performClick()
        idle()
        // Tapping that label opens no quick-add sheet.
        assertNull(collection.supportFragmentManager.findFragmentByTag(QuickAddProductDialogFragment.TAG))
    }

    private fun filterDialog(collection: Activity): AlertDialog {
        // The filter dialog sits behind the toolbar menu item with id Menu.FIRST.
        collection.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(Menu.FIRST, 0)
        idle()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun filter(collection: Activity, vararg titles: String) {
        val dialog = filterDialog(collection)
        // Ticks, for each title, the checkbox with that text in the dialog.
        titles.forEach { title -> texts(dialog.window!!.decorView).first { it is CheckBox && it.text == title }.performClick() }
        idle()
        applyFilters()
    }

    private fun applyFilters() {
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Empty until the grid has its adapter.
     */
    private fun titles(grid: RecyclerView) = (grid.adapter as? CollectionsAdapter)?.products.orEmpty().map { it.product.title }

    /**
     * Collects text views depth-first in child order; views that are neither are skipped.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view)
        else -> emptyList()
    }

    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Waits for the next intent the activity starts.
     */
    private fun nextActivity(activity: Activity): Intent = waitFor { shadowOf(activity).nextStartedActivity }

    /** Lets the clock run past the screens' safe-click interval, with what it posts done. */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    private companion object {
        // A product whose only variant has availableForSale false.
        const val SOLD_OUT_PRODUCT = """{"id":"gid://shopify/Product/90","title":"Canvas Tote","variants":{"edges":[{"node":
            {"id":"gid://shopify/ProductVariant/900","title":"Default Title","availableForSale":false,
            "priceV2":{"amount":"25.00","currencyCode":"USD"}}}]},"images":{"edges":[]}}"""
    }
}
