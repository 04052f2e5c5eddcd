/*
 * Hosts the app's main screen: a sliding side menu wrapped around a fragment container that starts
 * on the dashboard, plus a toolbar with logo, cart and logout controls. Menu taps go from the
 * adapter through onMainMenuItemClicked into MainViewModel, which publishes
 * clickedMenuEntryLiveData; menuEntryClickAction then opens a web page, the support screen, a
 * fragment, the Play Store or a collection. Each fragment added here is tagged and recorded in
 * fragmentMap, so the back stack listener can restore the toolbar for whichever fragment is on
 * top. Intent extras, on launch or on a new intent, route straight to a product, collection, web
 * page or the cart.
 */
package co.belvirex.app.main.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.account.utils.listeners.AccountListener
import co.belvirex.app.cart.modules.cart.CartBaseActivity
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.DashboardFragment
import co.belvirex.app.main.databinding.ActivityMainBinding
import co.belvirex.app.main.databinding.MenuDashboardDrawerBinding
import co.belvirex.app.main.utils.MenuDestination
import co.belvirex.app.main.utils.MenuEntry
import co.belvirex.app.main.utils.adapters.MainMenuAdapter
import co.belvirex.app.main.utils.dialogs.CurrencyConfirmationDialog
import co.belvirex.app.main.utils.enums.FragmentType
import co.belvirex.app.main.utils.enums.ViewType
import co.belvirex.app.main.utils.extensions.imageStringToRes
import co.belvirex.app.main.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.main.utils.pokos.FragmentNavData
import co.belvirex.app.main.utils.sealeds.MenuItemHolder
import co.belvirex.app.models.settings.SettingsMenu
import co.belvirex.app.models.user.isExpired
import co.belvirex.app.modules.quickopenproduct.REQUEST_CODE_PRODUCT_DETAILS
import co.belvirex.app.storeLocator.utils.listeners.StoreLocatorListener
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.enums.AddressableActivities
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.extensions.hideKeyboard
import co.belvirex.app.utils.extensions.isInstantApp
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.setColor
import co.belvirex.app.utils.extensions.setConstraintPercentage
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwnerNoPlaceholder
import co.belvirex.app.utils.extensions.setupNullableObserver
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.updateToolbarItemsColor
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.navigation.ProductDetailsNavigator
import com.kustomer.kustomersdk.Kustomer
import com.mukesh.countrypicker.CountryPicker
import com.yarolegovich.slidingrootnav.SlidingRootNav
import com.yarolegovich.slidingrootnav.SlidingRootNavBuilder
import com.yarolegovich.slidingrootnav.SlidingRootNavLayout
import com.yarolegovich.slidingrootnav.callback.DragStateListener

/**
 * Implements three listener interfaces so the menu adapter and fragments created through
 * ViewType.getFragment, which receives this activity twice, can call back into it.
 */
class MainActivity : CartBaseActivity(), MainMenuItemClickListener, StoreLocatorListener, AccountListener {

    private lateinit var binding: ActivityMainBinding
    /**
     * Inflated on its own rather than included in binding, because setupMenu hands its root to the
     * sliding menu library as the menu view.
     */
    private lateinit var menuBinding: MenuDashboardDrawerBinding

    /**
     * Built through ViewModelProvider, so it outlives configuration changes; lazy creation happens
     * on first use in onCreate.
     */
    private val viewModel by lazy { ViewModelProvider(this).get(MainViewModel::class.java) }

    /**
     * Stays null until setupMenu injects the menu, so the safe calls on it do nothing before that.
     */
    private var slidingRootNav: SlidingRootNav? = null
    private val menuAdapter = MainMenuAdapter(this)
    private val dashboardTag: String = "dashboard"
    /**
     * Maps fragment tags (dashboardTag, or a menu entry's hash code as a string) to the fragment
     * type and title used to restyle the toolbar.
     */
    private val fragmentMap = mutableMapOf<String, FragmentNavData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //setup binding
        binding = ActivityMainBinding.inflate(layoutInflater)
        menuBinding = MenuDashboardDrawerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Bindings must be inflated before this, because setupMenu passes menuBinding.root and
        // binding.toolbar to the menu builder.
        setupView()

        viewModel.onStart(isInstantApp())

        // Registered after onStart so observers attach to LiveData the view model has already
        // begun filling; LiveData still delivers the latest value on attach.
        registerObservers()

        // Runs after the dashboard transaction is committed, so any screen a deep link opens
        // starts on top of the main screen.
        checkIntentData(intent)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result for REQUEST_CODE_PRODUCT_DETAILS opens the cart. Other codes and
        // cancelled results are ignored.
        if (requestCode == REQUEST_CODE_PRODUCT_DETAILS && resultCode == Activity.RESULT_OK) {
            startCart()
        }
    }

    /**
     * A null intent is ignored; otherwise its extras are routed exactly as on first launch.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            checkIntentData(it)
        }
    }

    /**
     * Closing the cart is handed to the view model in the same way as onFinish.
     */
    override fun closeCart() {
        viewModel.onCloseFragment()
    }

    /**
     * Smart Lock observers from the base class go first. setupSingleEventObserver is used for
     * one-off events such as restarts, dialogs and navigation; setupObserver and
     * setupNullableObserver for state that should be re-applied.
     */
    private fun registerObservers() {
        super.registerSmartLockObservers()
        setupNullableObserver(viewModel.menuItemsLiveData to ::menuItemsObserver)
        setupObserver(viewModel.clickedMenuEntryLiveData to ::menuEntryClickedObserver)
        setupObserver(viewModel.productsCountLiveData to ::productsCountObserver)
        setupObserver(viewModel.mainConfigLiveData to ::mainConfigObserver)
        setupObserver(viewModel.selectedCurrencyConfirmationLiveEvent to ::selectedCurrencyConfirmationObserver)
        setupObserver(viewModel.appLanguagesLiveData to ::appLanguagesObserver)
        setupSingleEventObserver(viewModel.restartAppLiveEvent to ::restartAppObserver)
        setupSingleEventObserver(viewModel.reloadAppCurrencyChangedLiveEvent to ::reloadAppCurrencyChangedObserver)
        setupSingleEventObserver(viewModel.closeMenuLiveEvent to ::closeMenuObserver)
        setupSingleEventObserver(viewModel.showFavoritesLiveData to ::showFavoritesLiveDataObserver)
        setupObserver(accountViewModel.isLoggedLiveData to ::isLoggedObserver)
        setupSingleEventObserver(accountViewModel.favoritesClickedSingleEvent to ::favoritesClickedObserver)
        setupSingleEventObserver(accountViewModel.showLoginSingleEvent to ::showLoginObserver)
        setupSingleEventObserver(accountViewModel.hideKeyboardSingleEvent to ::hideKeyboardObserver)
    }

    /**
     * A null list clears the menu instead of leaving stale items.
     */
    private fun menuItemsObserver(menuItemHolders: List<MenuItemHolder>?) {
        menuAdapter.items = menuItemHolders.orEmpty()
    }

    /**
     * A null entry, as after clearClickedMenuEntry, triggers no navigation.
     */
    private fun menuEntryClickedObserver(menuEntry: MenuEntry?) {
        menuEntry?.let {
            menuEntryClickAction(it)
        }
    }

    private fun productsCountObserver(count: Int) {
        updateProductsCount(count)
    }

    /**
     * Every config field is optional; a null field leaves that part of the look unchanged, while
     * the toolbar item colors are refreshed in every case.
     */
    private fun mainConfigObserver(mainConfig: MainConfig) {
        mainConfig.primaryColor?.let { color ->
            binding.toolbar.setBackgroundColor(color)
            menuBinding.menuBackground.setBackgroundColor(color)
        }
        mainConfig.iconColor?.let {
            binding.logoutIcon.setColor(it)
        }
        binding.toolbar.updateToolbarItemsColor()

        mainConfig.mainLogo?.let {
            binding.appLogo.setUrlWithOwnerNoPlaceholder(this, it)
        }

        mainConfig.logoSize?.let {
            binding.appLogo.setConstraintPercentage(it)
        }

        mainConfig.menuBg?.let {
            menuBinding.menuBackground.setUrlWithOwnerNoPlaceholder(this, it)
        }
    }

    /**
     * Each language code is looked up as an ISO country code; an unknown code yields a null flag,
     * so the flag list keeps the same length and order as appLanguages. For ["US", "XX"], assuming
     * "XX" is not a known code, the result is [US flag, null].
     */
    private fun appLanguagesObserver(appLanguages: List<String>) {
        val countryPicker = CountryPicker.Builder().with(this).build()
        val flags = appLanguages.map { countryPicker.getCountryByISO(it)?.flag }
        viewModel.setupAppLanguageFlags(flags)
    }

    /**
     * The second argument runs on confirm and the trailing lambda on cancel; both report back to
     * the view model.
     */
    private fun selectedCurrencyConfirmationObserver(currency: String) {
        CurrencyConfirmationDialog(
            currency,
            { viewModel.onCurrencySelectedConfirmed(currency) }
        ) {
            viewModel.onCurrencySelectedCanceled()
        }.showDialog(this)
    }

    /**
     * Restarts the app by relaunching its launcher activity with CLEAR_TOP, then finishes this
     * instance.
     */
    private fun restartAppObserver() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    private fun reloadAppCurrencyChangedObserver() {
        val intent = packageManager.getLaunchIntentForPackage(packageName)
        intent?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        // Same relaunch as restartAppObserver, plus an extra telling the launched activity that
        // the reload came from a currency change.
        intent?.putExtra("isAppReloadingCurrencyChanged", true)

        startActivity(intent)
        finish()
    }

    private fun closeMenuObserver() {
        slidingRootNav?.closeMenu(true)
    }

    private fun showFavoritesLiveDataObserver() {
        startActivity(AddressableActivities.FAVORITE_ACTIVITY.getIntentFor(packageName))
    }

    private fun isLoggedObserver(isLoggedIn: Boolean) {
        // The logout button shows only when logged in and the last clicked entry is My Account.
        // No clicked entry counts as "not shown".
        val showOnMyAccount =
            isLoggedIn && viewModel.clickedMenuEntryLiveData.value?.menuDestination == MenuDestination.MY_ACCOUNT
        if (showOnMyAccount) binding.logoutButton.visible() else binding.logoutButton.gone()
    }

    private fun favoritesClickedObserver() {
        viewModel.favoritesClicked()
    }

    private fun showLoginObserver() {
        viewModel.showAccount()
    }

    private fun hideKeyboardObserver() {
        hideKeyboard()
    }

    /**
     * Only the first matching branch runs, in this priority: product handle, collection handle,
     * product id, variant id, collection id, URL, cart. An intent carrying both product_handle and
     * url opens only the product page. Blank strings count as absent.
     */
    private fun checkIntentData(intent: Intent) {
        val productHandle = intent.getStringExtra("product_handle")
        val collectionHandle = intent.getStringExtra("collectionHandle")
        val productId = intent.getStringExtra("product_id")
        val variantId = intent.getStringExtra("variant_id")
        val collectionId = intent.getStringExtra("collection_id")
        // String.toBoolean is true only for "true" in any letter case; anything else, or a missing
        // extra, gives false.
        val showCart = intent.getStringExtra("showCart")?.toBoolean().orFalse()
        val webUrl = intent.getStringExtra("url")

        when {
            !productHandle.isNullOrBlank() -> startProductDetails(productHandle, variantId, collectionId)
            !collectionHandle.isNullOrBlank() -> startCollectionWithHandle(collectionHandle)
            !productId.isNullOrBlank() -> startProductDetailsWithId(productId, collectionId)
            !variantId.isNullOrBlank() -> startProductDetailsWithVariantId(variantId, collectionId)
            !collectionId.isNullOrBlank() -> startCollectionWithId(collectionId)
            !webUrl.isNullOrBlank() -> showWebViewActivity(webUrl)
            showCart -> startCart()
        }
    }

    private fun startProductDetails(
        productHandle: String,
        variantId: String?,
        collectionId: String?
    ) {
        ProductDetailsNavigator.openProductDetails(this, productHandle = productHandle, variantId = variantId, collectionId = collectionId)
    }

    private fun startProductDetailsWithId(
        productId: String,
        collectionId: String?
    ) {
        ProductDetailsNavigator.openProductDetails(this, productId = productId, collectionId = collectionId)
    }

    private fun startProductDetailsWithVariantId(variantId: String, collectionId: String?) {
        ProductDetailsNavigator.openProductDetails(this, variantId = variantId, collectionId = collectionId)
    }

    /**
     * startCollectionWithHandle, startCollectionWithId and startCollectionWithShopifyId open the
     * same collection screen and differ only in the extra key they set.
     */
    private fun startCollectionWithHandle(collectionHandle: String?) {
        val collectionActivityIntent = AddressableActivities.COLLECTION_ACTIVITY.getIntentFor(packageName)
        collectionActivityIntent.putExtra("collectionHandle", collectionHandle)
        startActivity(collectionActivityIntent)
    }

    private fun startCollectionWithId(collectionId: String?) {
        val collectionActivityIntent = AddressableActivities.COLLECTION_ACTIVITY.getIntentFor(packageName)
        collectionActivityIntent.putExtra("collection_id", collectionId)
        startActivity(collectionActivityIntent)
    }

    private fun startCollectionWithShopifyId(collectionShopifyId: String?) {
        val collectionActivityIntent = AddressableActivities.COLLECTION_ACTIVITY.getIntentFor(packageName)
        collectionActivityIntent.putExtra("collection_shopify_id", collectionShopifyId)
        startActivity(collectionActivityIntent)
    }

    private fun showWebViewActivity(url: String?) {
        val webViewIntent = AddressableActivities.WEBVIEW_ACTIVITY.getIntentFor(packageName)
        webViewIntent.putExtra("url", url)
        // Deep-linked pages get an empty title, unlike menu web pages, which pass the menu entry's
        // title.
        webViewIntent.putExtra("title", "")
        startActivity(webViewIntent)
    }

    private fun setupView() {

        setupMenu()

        // Restores the toolbar for whatever fragment ends up last after each back stack change;
        // fragments without a tag or with a tag missing from fragmentMap leave the toolbar as it
        // is.
        supportFragmentManager.addOnBackStackChangedListener(object: FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                val lastFragment = supportFragmentManager.fragments.lastOrNull()
                val fragmentNavData = lastFragment?.tag?.let { fragmentMap[it] }
                fragmentNavData?.let {
                    updateToolbarLogoCartForMenuEntry(it.fragmentType, it.title)
                }
            }
        })

        // Registered before the dashboard is committed so the back stack listener can find it when
        // the user returns to it.
        fragmentMap[dashboardTag] = FragmentNavData(FragmentType.DASHBOARD)

        //Add first fragment
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, DashboardFragment(), dashboardTag)
            .commit()

        setupClicks()

        setupPreview()
    }

    private fun setupPreview() {
        // Read from the launch intent only once; a later onNewIntent does not change preview mode.
        val isInPreview = intent.getBooleanExtra("show_exit_preview", false)
        if (isInPreview) {
            menuBinding.exitPreview.visible()
            menuBinding.exitPreview.setSafeOnClickListener { finish() }
        }
    }

    private fun setupClicks() {
        binding.cartIconView.setSafeOnClickListener {
            startCart()
        }
        binding.logoutButton.setSafeOnClickListener {
            // Logging out here only turns off Smart Lock automatic sign-in in the base class.
            super.disableSmartLockAutoSignIn()
        }
    }

    private fun startCart() {
        startActivity(AddressableActivities.CART_ACTIVITY.getIntentFor(packageName))
    }

    /**
     * ACTION_DOWN is consumed to close the menu; every other event is passed to the layout's own
     * onTouchEvent.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun setupClick(layout: SlidingRootNavLayout) {
        // A touch on the content while the menu is open closes the menu
        layout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                slidingRootNav?.closeMenu()
                true
            } else layout.onTouchEvent(event)
        }
    }

    private fun setupMenu() {
        // The content cannot be clicked while the menu is open, the toolbar's navigation button
        // toggles the menu, and when open the content is scaled to 60% with elevation and a small
        // vertical offset. The drag distance is 220.
        slidingRootNav = SlidingRootNavBuilder(this)
            .withContentClickableWhenMenuOpened(false)
            .withToolbarMenuToggle(binding.toolbar)
            .withMenuLayout(R.layout.menu_dashboard_drawer)
            .withMenuView(menuBinding.root)
            .withDragDistance(220)
            .withRootViewScale(0.6f)
            .withRootViewElevation(10)
            .withRootViewYTranslation(4)
            .addDragStateListener(object : DragStateListener {
                override fun onDragStart() {
                    hideKeyboard()
                }

                override fun onDragEnd(isMenuOpened: Boolean) {
                    // Logged at the end of every drag, whether the menu ended open or closed.
                    AnalyticsHelper.logLeftMenuTapped()
                }
            })
            .inject()

        (slidingRootNav as? SlidingRootNavLayout)?.let {
            setupClick(it)
        }

        menuBinding.menuRecyclerView.adapter = menuAdapter

        // The configured icon name replaces the toolbar's navigation icon only when it resolves to
        // a drawable resource.
        BelvirexConfiguration.menuIcon.imageStringToRes()?.let { drawableId ->
            binding.toolbar.navigationIcon = getDrawable(drawableId)
        }
    }

    private fun updateProductsCount(count: Int) {
        binding.cartIconView.updateProductsCount(count)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Clearing the entry after going back means a later login change no longer treats My
        // Account as the current screen.
        viewModel.clearClickedMenuEntry()
    }

    private fun menuEntryClickAction(menuEntry: MenuEntry) {
        // Any other view type does nothing. For COLLECTION, the menu's destination string is
        // passed as the Shopify collection id.
        when (menuEntry.viewType) {
            ViewType.WEBVIEW -> showWebPage(menuEntry.settingsMenu)
            ViewType.KUSTOMER -> showKustomerScreen()
            ViewType.FRAGMENT -> changeFragment(menuEntry)
            ViewType.INSTALL -> showDownloadDialog()
            ViewType.COLLECTION -> startCollectionWithShopifyId(menuEntry.settingsMenu.destination)
            else -> Unit
        }
    }

    private fun showKustomerScreen() {
        // The support screen opens only when a Kustomer integration is configured; the SDK is
        // initialised with its key each time before showing support.
        val kustomerIntegration = IntegrationsValues.getIntegration(IntegrationsValues.KUSTOMER)
        kustomerIntegration?.let {
            Kustomer.init(applicationContext, it.key)
            Kustomer.showSupport(this)
        }
    }

    private fun showWebPage(settingsMenu: SettingsMenu) {
        val websiteIntent = AddressableActivities.WEBVIEW_ACTIVITY.getIntentFor(packageName)
        websiteIntent.putExtra("url", settingsMenu.destination)
        websiteIntent.putExtra("title", settingsMenu.title)
        startActivity(websiteIntent)
    }

    private fun showDownloadDialog() {
        // Opens this app's store page, restricted to the Play Store package.
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
        intent.setPackage("com.android.vending")
        startActivity(intent)
    }

    private fun changeFragment(menuEntry: MenuEntry) {

        //Clear previous Smart Lock instance
        super.clearSmartLock()

        if (menuEntry.menuDestination == MenuDestination.MY_ACCOUNT) {
            super.setupSmartLock()
        }

        val fragmentType = ViewType.getFragmentType(menuEntry.menuDestination)
        // The tag comes from the entry's hash code, so entries with equal hash codes share a tag
        // and overwrite the same fragmentMap record.
        val tag = menuEntry.hashCode().toString()

        // The record is stored even if getFragment returns null, in which case no transaction
        // runs.
        fragmentMap[tag] = FragmentNavData(fragmentType, menuEntry.settingsMenu.title)
        val fragment = ViewType.getFragment(menuEntry.menuDestination, this, this)

        fragment?.let {
            supportFragmentManager
                .beginTransaction()
                .addToBackStack(null)
                .replace(R.id.container, it, tag)
                .commit()
        }
    }

    /**
     * DASHBOARD shows the cart and logo; DEFAULT hides them and shows the title; ACCOUNT does the
     * same and also shows logout while the stored user token has not expired. Other types leave
     * the toolbar unchanged.
     */
    private fun updateToolbarLogoCartForMenuEntry(fragmentType: FragmentType, title: String?) {
        when(fragmentType) {
            FragmentType.DASHBOARD -> showCartAndLogo()
            FragmentType.DEFAULT -> updateToolbar(title)
            FragmentType.ACCOUNT -> updateToolbar(title, !PreferencesHelper.userToken.isExpired())
            else -> Unit
        }
    }

    private fun updateToolbar(title: String?, showLogout: Boolean = false) {
        hideCartAndLogo()
        // A null title clears the toolbar title.
        binding.toolbar.title = title.orEmpty()
        if (showLogout) binding.logoutButton.visible() else binding.logoutButton.gone()
    }

    private fun showCartAndLogo() {
        binding.toolbar.title = ""
        binding.logoutButton.gone()
        binding.cartIconView.visible()
        binding.appLogo.visible()
    }

    private fun hideCartAndLogo() {
        binding.cartIconView.gone()
        binding.appLogo.gone()
    }

    override fun onMainMenuItemClicked(menuItemHolder: MenuItemHolder) {
        viewModel.onMenuItemClicked(menuItemHolder)
    }

    /**
     * Any result closes the fragment through the view model; the success flag is not used.
     */
    override fun onFinish(success: Boolean) {
        viewModel.onCloseFragment()
    }

    override fun onShowAccount() {
        // Called by the account screens to set the toolbar title for the view they switch to.
        binding.toolbar.title = getString(co.belvirex.app.R.string.account)
    }

    override fun onShowLogin() {
        binding.toolbar.title = getString(co.belvirex.app.R.string.sign_in)
    }

    override fun onShowSignUp() {
        binding.toolbar.title = getString(co.belvirex.app.R.string.create_account)
    }
}
