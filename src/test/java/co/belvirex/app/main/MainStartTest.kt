/*
 * Starts the app as its launcher would, with onboarding marked done, and checks the main screen.
 * The checks cover the dashboard's blocks, the cart badge, signing in from the side menu, and the
 * menu's web page, currency and app-switch rows. Each UI test goes through startToMain, which
 * builds the splash and then the activity it starts. Views are found by walking the tree for
 * TextViews, Spinners or the first RecyclerView. The last test drives MainViewModel directly with
 * an object implementing AppSwitchRepositoryInterface, with no activity.
 */
package co.belvirex.app.main

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.content.DialogInterface
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import co.belvirex.app.main.utils.pokos.CurrencySpinnerOption
import co.belvirex.app.main.utils.pokos.LanguageSpinnerOption
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepositoryInterface
import co.belvirex.app.utils.repositories.appswitch.SwitchableApp
import co.belvirex.app.main.main.MainViewModel
import co.belvirex.app.main.utils.sealeds.MenuItemHolder
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.waitFor
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import co.belvirex.app.account.R as AccountR
import co.belvirex.app.account.modules.AccountFragment
import co.belvirex.app.account.utils.adapters.AccountFavoriteAdapter
import co.belvirex.app.main.dashboard.DashboardFragment
import co.belvirex.app.main.R
import co.belvirex.app.main.main.MainActivity
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.customviews.InputFieldView
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import kotlinx.coroutines.runBlocking
import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.user.UserRepository
import java.time.Duration
import com.parse.ParseTestSupport
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app started from its launcher after the first launch, against the stand-in servers: the
 * splash opens the main screen, whose dashboard shows the blocks of the sample configuration.
 */
@RunWith(RobolectricTestRunner::class)
class MainStartTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun grantPermissions() {
        shadowOf(application).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE)
    }

    @After
    fun destroyParse() {
        // Parse is torn down after each test, so the next start initialises it again.
        ParseTestSupport.destroyParse()
    }

    @Test
    fun theAppStartsToTheDashboardOfTheSampleStore() {
        val main = startToMain()

        assertTrue(main is MainActivity)
        // first throws if no DashboardFragment was added.
        val dashboard = (main as MainActivity).supportFragmentManager.fragments.first { it is DashboardFragment }
        // The block list loads asynchronously; waitFor returns the first item count above zero.
        val blocks = waitFor { dashboard.view?.findRecyclerView()?.adapter?.itemCount?.takeIf { it > 0 } }
        // The Home page of the sample configuration has one block of each dashboard type.
        assertEquals(12, blocks)
        // getValue throws if the configuration has no "Home" page, and first throws if it holds no
        // block of that type.
        val instagram = BelvirexConfiguration.processedMultiBlocks.getValue("Home").first { it.type == "shoppable_instagram" }
        assertTrue(instagram.fourSixtyModels.isNotEmpty())

        // The cart icon counts what the cart holds.
        val product = Storefront.Product(JsonParser.parseString("""{"id":"gid://shopify/Product/1"}""").asJsonObject)
        val variant = Storefront.ProductVariant(JsonParser.parseString("""{"id":"gid://shopify/ProductVariant/11","priceV2":{"amount":"20.0","currencyCode":"USD"}}""").asJsonObject)
        // One line with count 2 must show "2", so the badge counts quantities; counting lines
        // would give 1.
        CartRepository.addProduct(CartItem(product, variant, count = 2))
        // The cart change reaches the badge through the main looper, so the looper is drained
        // before reading.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2", main.findViewById<TextView>(co.belvirex.app.R.id.productsCount).text.toString())
        // This class has no @After for the cart, so the test empties it here for later tests.
        CartRepository.clear()
    }

    @Test
    fun signingInFromTheSideMenuShowsMyAccount() {
        val main = startToMain() as MainActivity
        val dress = Storefront.Product(JsonParser.parseString("""{"id":"gid://shopify/Product/1"}""").asJsonObject)
        // runBlocking waits for the suspend call, so the product is on the wish list before
        // sign-in.
        runBlocking { WishListRepository.addItemToWishList("101", dress) }
        // Lets the menu settle and gets past the click guard.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val menu = main.findViewById<RecyclerView>(R.id.menuRecyclerView)
        texts(menu).first { it.text == "My Account" }.let { (it.parent as View).performClick() }

        // The login form appears only after the account screen replaces the content, so the email
        // field is waited for.
        val email = waitFor { main.findViewById<InputFieldView>(AccountR.id.emailInputField) }
        email.setText("jane.doe@example.com")
        main.findViewById<InputFieldView>(AccountR.id.passwordInputField).setText("Secret123")
        // Time passes between typing and the login click, so the click guard does not drop it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        main.findViewById<View>(AccountR.id.loginButton).performClick()

        // Sign-in is asynchronous; the greeting is waited for until it has text.
        val greeting = waitFor { main.findViewById<TextView>(AccountR.id.hiUserLabel)?.takeIf { it.text.isNotEmpty() } }
        assertEquals("Hi, Jane Doe", greeting.text.toString())
        assertTrue(UserRepository.isUserLoggedIn())
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.container) is AccountFragment)
        // The wish-listed dress is among the favorites, fetched from the shop.
        val favorites = main.findViewById<RecyclerView>(AccountR.id.favoritesRecyclerView)
        waitFor { favorites.adapter?.itemCount?.takeIf { it > 0 } }
        // single() fails unless exactly one favorite is shown. Its title must come from the shop,
        // since the local product held only an id.
        assertEquals("Linen Wrap Dress", (favorites.adapter as AccountFavoriteAdapter).products.single().product.title)
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for the menu's rows down to its web pages
    fun aWebPageEntryOfTheSideMenuOpensItInTheWebView() {
        val main = startToMain() as MainActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val menu = main.findViewById<RecyclerView>(R.id.menuRecyclerView)
        // This texts helper does not check visibility; it finds only rows the RecyclerView has
        // created.
        texts(menu).first { it.text == "Shipping" }.let { (it.parent as View).performClick() }
        shadowOf(Looper.getMainLooper()).idle()

        // The page opens as a separate activity, whose intent carries the address in the "url"
        // extra.
        val web = shadowOf(main).nextStartedActivity
        assertEquals("co.belvirex.app.webview.WebViewActivity", web.component?.className)
        assertEquals("http://127.0.0.1:8580/pages/shipping", web.getStringExtra("url"))
    }

    @Test
    @Config(qualifiers = "h1000dp") // tall enough for the menu's rows down to the currency
    fun anotherCurrencyConfirmedInTheSideMenuRelaunchesTheAppInIt() {
        val main = startToMain() as MainActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // The currency spinner is told apart from the others by the type of its first option.
        val spinner = spinners(main.findViewById(R.id.menuRecyclerView)).first { it.adapter.getItem(0) is CurrencySpinnerOption }
        // Picks the first option other than the current currency; first throws if only one
        // currency is offered.
        val position = (0 until spinner.adapter.count).first {
            (spinner.adapter.getItem(it) as CurrencySpinnerOption).currencyCode != MultiCurrencyRepository.currentSelectedCurrency
        }
        // The drop-down row is clicked, then the AlertDialog is confirmed with its positive
        // button.
        spinner.adapter.getDropDownView(position, null, spinner).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // After confirmation the chosen code is the current currency, a reload-flagged start is
        // recorded and the main activity finishes.
        val chosen = (spinner.adapter.getItem(position) as CurrencySpinnerOption).currencyCode
        assertEquals(chosen, MultiCurrencyRepository.currentSelectedCurrency)
        assertTrue(shadowOf(main).nextStartedActivity.getBooleanExtra("isAppReloadingCurrencyChanged", false))
        assertTrue(main.isFinishing)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun anotherAppChosenInTheSideMenuIsStoredAndTheAppRestarts() {
        val main = startToMain() as MainActivity
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        val spinner = spinners(main.findViewById(R.id.menuRecyclerView)).first { it.adapter.getItem(0) is LanguageSpinnerOption }
        // Relies on spinner positions matching indexes in AppSwitchRepository.applications.
        // indexOfFirst gives -1 when every app is the current one, so at least two apps are
        // needed.
        val other = AppSwitchRepository.applications.indexOfFirst { it != AppSwitchRepository.currentApplication }
        spinner.adapter.getDropDownView(other, null, spinner).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The chosen app's id is stored, a restart of this package is recorded and the main
        // activity finishes.
        assertEquals(AppSwitchRepository.applications[other].id, PreferencesHelper.appId)
        assertEquals(application.packageName, shadowOf(main).nextStartedActivity.component?.packageName)
        assertTrue(main.isFinishing)
    }

    @Test
    fun anAppWithNoTitleKeepsItsPlaceInTheLanguageSpinner() {
        // The middle app has a null title; the checks below expect it to keep its place, so "FR"
        // stays at index 2.
        val apps = listOf(SwitchableApp("us", "US"), SwitchableApp("untitled", null), SwitchableApp("fr", "FR"))
        val viewModel = MainViewModel(appSwitchRepository = object : AppSwitchRepositoryInterface {
            override val applications = apps
            override val currentApplication = apps[0]
            override val euUnionAppTitle = "EU"
            override fun getCurrentAppId() = "us"
            override fun resetApplication() = Unit
        })
        viewModel.onStart(false)
        // One null per language is passed, so no flag images are needed.
        viewModel.setupAppLanguageFlags(viewModel.appLanguagesLiveData.value!!.map { null })
        // The language spinner is taken to be the last menu item.
        val spinner = viewModel.menuItemsLiveData.value!!.last() as MenuItemHolder.LanguageSpinner
        assertEquals("FR", spinner.options[2].language)

        // A click at position 2 selects the third app, whose id "fr" becomes the stored app id.
        viewModel.onMenuItemClicked(MenuItemHolder.LanguageSpinner(2, spinner.options))
        assertEquals("fr", PreferencesHelper.appId)
    }

    /**
     * Collects spinners depth-first; a Spinner's own children are not searched.
     */
    private fun spinners(view: View): List<Spinner> = when (view) {
        is Spinner -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { spinners(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * With onboarding marked done, the splash opens the main screen.
     */
    private fun startToMain(): Activity {
        PreferencesHelper.isFirstLaunch = false
        val splash = launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        // The splash starts the next activity only after its own loading, so its recorded intent
        // is waited for.
        return launch(waitFor { shadowOf(splash).nextStartedActivity })
    }

    /**
     * Visibility is not checked, so hidden TextViews are included.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        is TextView -> listOf(view)
        else -> emptyList()
    }

    /**
     * The intent must name a component, as launcher and explicit intents do; the named class is
     * built and taken through setup().
     */
    private fun launch(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Returns the first RecyclerView in depth-first order without searching inside it.
     */
    private fun View.findRecyclerView(): RecyclerView? = when (this) {
        is RecyclerView -> this
        is ViewGroup -> (0 until childCount).asSequence().mapNotNull { getChildAt(it).findRecyclerView() }.firstOrNull()
        else -> null
    }
}
