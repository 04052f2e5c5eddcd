/*
 * Builds the menu shown by the main screen from app configuration, cart count, currency and
 * app-switch repositories, and turns menu taps into LiveData values and one-shot events for the
 * view. onStart must run first: it sets the instant-app flag, fills the base menu (configured
 * entries plus an optional currency spinner) and the language titles. setupAppLanguageFlags then
 * appends a language spinner built from those titles. Currency and language choices update the
 * repositories and then emit reload or restart events, while ordinary entries go through
 * onMenuEntryClicked into clickedMenuEntryLiveData.
 */
package co.belvirex.app.main.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import co.belvirex.app.main.R
import co.belvirex.app.main.utils.MenuDestination
import co.belvirex.app.main.utils.MenuEntry
import co.belvirex.app.main.utils.enums.ViewType
import co.belvirex.app.main.utils.pokos.CurrencySpinnerOption
import co.belvirex.app.main.utils.pokos.LanguageSpinnerOption
import co.belvirex.app.main.utils.sealeds.MenuItemHolder
import co.belvirex.app.models.user.isExpired
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.cartIcon
import co.belvirex.app.utils.extensions.refresh
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepository
import co.belvirex.app.utils.repositories.appswitch.AppSwitchRepositoryInterface
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepositoryInterface
import java.util.Currency

/**
 * Each dependency defaults to the shared object but can be replaced through its interface.
 */
class MainViewModel(
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val appSwitchRepository: AppSwitchRepositoryInterface = AppSwitchRepository,
    private val multiCurrencyRepository: MultiCurrencyRepositoryInterface = MultiCurrencyRepository,
) : ViewModel() {

    // region Live data and live event objects

    val menuItemsLiveData = MutableLiveData<List<MenuItemHolder>>()
    /**
     * Holds the last entry opened. onMenuEntryClicked compares against it to skip reopening the
     * same fragment, and clearClickedMenuEntry resets it.
     */
    val clickedMenuEntryLiveData = MutableLiveData<MenuEntry>()
    /**
     * Exposes the cart repository's own LiveData instance rather than a copy held here.
     */
    val productsCountLiveData = CartRepository.itemsCountLiveData
    val mainConfigLiveData = MutableLiveData<MainConfig>()
    val appLanguagesLiveData = MutableLiveData<List<String>>()
    val selectedCurrencyConfirmationLiveEvent = SingleLiveEvent<String>()
    val restartAppLiveEvent = SingleLiveEvent<Unit>()
    val reloadAppCurrencyChangedLiveEvent = SingleLiveEvent<Unit>()
    val closeMenuLiveEvent = SingleLiveEvent<Unit>()
    /**
     * Fired only by favoritesClicked, when the menu has no wish-list entry to route through.
     */
    val showFavoritesLiveData = SingleLiveEvent<Unit>()

    // endregion

    // region Others

    private var isInstantApp = false
    /**
     * Tapping entries with these destinations while the stored user token is expired opens the
     * account entry instead.
     */
    private val restrictedDestinations = listOf(MenuDestination.ORDERS, MenuDestination.WISH_LIST)

    // endregion

    // region Init

    init {
        // postValue hands the config to the main thread, so observers receive it after
        // construction rather than during it.
        setupMainConfig()
    }

    // endregion

    // region Internal methods

    fun onStart(isInstantApp: Boolean) {
        // Must be assigned before setupMenuItems, because getDefaultMenuEntries reads it to decide
        // on the install entry.
        this.isInstantApp = isInstantApp
        // Replaces the whole list, so any language spinner appended earlier is dropped until
        // setupAppLanguageFlags runs again.
        setupMenuItems()
        setupAppLanguages()
    }

    fun onCloseFragment() {
        // Acts as a tap on the first text item whose destination is SIDE_MENU. Nothing happens if
        // the list is null or has no such item.
        menuItemsLiveData.value
            ?.firstOrNull { menuItem ->
                menuItem is MenuItemHolder.Text && menuItem.menuEntry.menuDestination == MenuDestination.SIDE_MENU
            }
            ?.let(::onMenuItemClicked)
    }

    fun onMenuItemClicked(menuItemHolder: MenuItemHolder) {
        when (menuItemHolder) {
            is MenuItemHolder.Text -> onMenuEntryClicked(menuItemHolder.menuEntry)
            is MenuItemHolder.LanguageSpinner -> onLanguageSpinnerEntryClicked(
                menuItemHolder
            )
            is MenuItemHolder.CurrencySpinner -> onCurrencySpinnerEntryClicked(
                menuItemHolder
            )
            else -> Unit
        }
    }

    /**
     * A wish-list item goes through the normal click path, including the expired-token redirect.
     * The elvis branch runs only when no item is found, since let returns Unit otherwise.
     */
    fun favoritesClicked() {
        menuItemsLiveData.value
            ?.find { (it as? MenuItemHolder.Text)?.menuEntry?.menuDestination == MenuDestination.WISH_LIST }
            ?.let { onMenuItemClicked(it) } ?: showFavoritesLiveData.call()
    }

    fun showAccount() {
        onMenuItemClicked(MenuItemHolder.Text(MenuEntry.myAccountEntry()))
    }

    fun onCurrencySelectedConfirmed(currency: String) {
        // The menu is closed and the currency persisted and reset before the broadcast, so
        // observers reload against the new state.
        closeMenuLiveEvent.call()

        multiCurrencyRepository.updateSelectedCurrency(currency)
        multiCurrencyRepository.resetApplication()

        // Broadcast
        reloadAppCurrencyChangedLiveEvent.call()
    }

    fun onCurrencySelectedCanceled() {
        // The repository selection is left unchanged on cancel; only the menu list is emitted
        // again.
        menuItemsLiveData.refresh()
    }

    /**
     * flags is read by index in parallel with appLanguagesLiveData, so it needs at least as many
     * entries as there are titles.
     */
    fun setupAppLanguageFlags(flags: List<Int?>) {
        setupAppLanguagesMenuItem(flags)
    }

    fun clearClickedMenuEntry() {
        clickedMenuEntryLiveData.value = null
    }

    fun onMenuEntryClicked(menuEntry: MenuEntry) {
        // Closing and logging happen before the duplicate check, so a repeated tap still closes
        // the menu and is logged.
        closeMenuLiveEvent.call()

        AnalyticsHelper.logLeftMenuItemClicked(menuEntry.settingsMenu)

        // Only fragment entries are deduplicated; other view types are emitted again on every tap.
        if (menuEntry == clickedMenuEntryLiveData.value && menuEntry.viewType == ViewType.FRAGMENT) {
            return
        }

        val actualMenuEntry =
            if (restrictedDestinations.contains(menuEntry.menuDestination) && PreferencesHelper.userToken.isExpired()) {
                MenuEntry.myAccountEntry()
            } else {
                menuEntry
            }

        clickedMenuEntryLiveData.value = actualMenuEntry
    }

    private fun onLanguageSpinnerEntryClicked(languageSpinner: MenuItemHolder.LanguageSpinner) {
        appLanguageSelected(languageSpinner.selectedPosition)
    }

    private fun onCurrencySpinnerEntryClicked(currencySpinner: MenuItemHolder.CurrencySpinner) {
        // getOrNull covers a -1 position, which occurs when the current currency was not found, so
        // no confirmation is requested.
        currencySpinner.options.getOrNull(currencySpinner.selectedPosition)?.let {
            selectedCurrencyConfirmationLiveEvent.value = it.currencyCode
        }
    }

    private fun appLanguageSelected(position: Int) {
        closeMenuLiveEvent.call()

        // Out-of-range positions and the already-active application are ignored, with no restart.
        val application = appSwitchRepository.applications.getOrNull(position)
        if (application == null || application == appSwitchRepository.currentApplication) {
            return
        }
        PreferencesHelper.appId = application.id
        appSwitchRepository.resetApplication()
        restartAppLiveEvent.call()
    }

    private fun setupMainConfig() {
        // Nothing is posted when the app, its settings or its theme options are null.
        belvirexConfiguration.app?.run {
            settings?.themeOptions?.run {
                mainConfigLiveData.postValue(
                    MainConfig(
                        merchantThemePrimary?.asColor,
                        merchantThemeAccent,
                        merchantThemeIcon,
                        logoSize,
                        mainLogo,
                        cartIcon,
                        menuBg
                    )
                )
            }
        }
    }

    private fun setupMenuItems() {
        menuItemsLiveData.value =
            getDefaultMenuEntries() + listOfNotNull(getMultiCurrencyMenuEntry())
    }

    private fun getDefaultMenuEntries(): List<MenuItemHolder> {
        // Keeps only entries whose parsed destination is in MVP_MENU. A null menu yields an empty
        // list, with no install entry even for instant apps.
        return belvirexConfiguration.app?.settings?.menu
            ?.filter { MVP_MENU.contains(MenuDestination.fromString(it.type, it.destination)) }
            ?.map { MenuItemHolder.Text(MenuEntry(it)) }
            ?.toMutableList()
            ?.apply {
                if (isInstantApp) {
                    add(0, MenuItemHolder.Text(MenuEntry.installEntry()))
                }
            }.orEmpty()
    }

    private fun setupAppLanguages() {
        appLanguagesLiveData.value = appSwitchRepository.applications.map { it.title.orEmpty() }
    }

    private fun getMultiCurrencyMenuEntry(): MenuItemHolder? {
        return if (multiCurrencyRepository.isEnabled) {
            // indexOf gives -1 when the current currency is not in the available list.
            val currentCurrencyIndex = multiCurrencyRepository.availableCurrencies.indexOf(multiCurrencyRepository.currentSelectedCurrency)
            val options = multiCurrencyRepository.availableCurrencies.map {
                // The symbol is localized per currency and uppercased. Currency.getInstance throws
                // IllegalArgumentException for an unknown code.
                CurrencySpinnerOption(it, Currency.getInstance(it).getSymbol(multiCurrencyRepository.getCurrencyCodeLocale(it)).uppercase())
            }

            MenuItemHolder.CurrencySpinner(currentCurrencyIndex, options)
        } else {
            null
        }
    }

    private fun setupAppLanguagesMenuItem(flags: List<Int?>) {
        // This is -1 when no application id matches the current one.
        val selectedPosition = appSwitchRepository.applications.indexOfFirst { it.id == appSwitchRepository.currentApplication?.id }
        val languages = appLanguagesLiveData.value?.mapIndexed { index, language ->
            val defaultImage = if (language == appSwitchRepository.euUnionAppTitle) {
                R.drawable.ic_eu_flag
            } else {
                null
            }
            LanguageSpinnerOption(language, flags[index] ?: defaultImage)
        }.orEmpty()

        menuItemsLiveData.value = menuItemsLiveData.value.orEmpty().toMutableList().apply {
            // The spinner is added after any currency spinner. Each call adds another one, because
            // only onStart rebuilds the list without it.
            add(MenuItemHolder.LanguageSpinner(selectedPosition, languages))
        }.toList()
    }

    // endregion
}
