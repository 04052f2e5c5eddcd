/*
 * Tracks which presentment currency the shopper uses and how amounts in it are formatted. The
 * chosen code lives in PreferencesHelper, while the resolved code, its locale and its NumberFormat
 * are cached in three fields that clear() empties together. Reads resolve lazily in a chain: the
 * formatter needs the locale, which needs the selected code, which falls back to the store's
 * default currency when the stored one is missing or no longer offered. Because
 * updateSelectedCurrency only writes the preference, the cached values keep the old currency until
 * init or resetApplication clears them.
 */
package co.belvirex.app.utils.repositories.multicurrency

import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.blocks.BlocksDataSource
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository
import com.shopify.buy3.Storefront
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale

object MultiCurrencyRepository : MultiCurrencyRepositoryInterface {

    private var selectedCurrency: String? = null
    private var currencyLocale: Locale? = null
    private var currencyNumberFormat: NumberFormat? = null
    private val ARABIC_CURRENCY_ARRAY = arrayOf(
        "DZD",
        "BHD",
        "XAF",
        "KMF",
        "DJF",
        "EGP",
        "ERN",
        "IQD",
        "ILS",
        "JOD",
        "KWD",
        "LBP",
        "LYD",
        "MRO",
        "MAD",
        "OMR",
        "QAR",
        "SAR",
        "SOS",
        "SDG",
        "SYP",
        "TND",
        "AED",
        "YER",
        "PKR",
        "AFN",
        "MRU"
    )

    /**
     * Built once on first use. The set drops locales the comparator sees as equal, and the fixed
     * order makes the firstOrNull picks below repeatable.
     */
    private val deviceLocales: Array<Locale> by lazy {
        Locale.getAvailableLocales().toSortedSet(
            compareBy({ it.displayName }, { it.toString() })
        ).toTypedArray()
    }

    /**
     * When multi-currency is off, the stored preference is overwritten with the default, so a code
     * chosen earlier does not survive.
     */
    override fun init() {
        clear()
        if (!isEnabled()) {
            resetCurrencyToDefault()
        }
    }

    override fun isEnabled() = BelvirexConfiguration.themeOptions?.enableMultiCurrency.orFalse()

    override fun getAvailableCurrencies(): List<String> {
        // Empty when payment settings are missing, which makes getCurrentSelectedCurrency replace
        // any stored code with the default.
        return BelvirexConfiguration.paymentSettings?.enabledPresentmentCurrencies?.map { it.name }
            ?: emptyList()
    }

    private fun getCurrency(): String? {
        return PreferencesHelper.currency
    }

    private fun setCurrency(value: String) {
        PreferencesHelper.currency = value
    }

    override fun getCurrentSelectedCurrency(): String {
        // Example: a stored CAD with offered [USD, EUR] resolves to the default and is cached,
        // while a stored code that is offered is kept as is.
        return selectedCurrency ?: run {
            var currency = getCurrency()
            if (currency != null) {
                if (!getAvailableCurrencies().contains(currency)) {
                    currency = getDefaultCurrency()
                }
                currency = currency ?: getDefaultCurrency()
            } else {
                currency = getDefaultCurrency()
            }
            selectedCurrency = currency
            return currency
        }

    }

    /**
     * The store's currency code, or USD when payment settings are absent.
     */
    private fun getDefaultCurrency() =
        BelvirexConfiguration.paymentSettings?.currencyCode?.name ?: Storefront.CurrencyCode.USD.name

    override fun updateSelectedCurrency(currency: String) {
        setCurrency(currency)
    }

    override fun getCurrentCurrencyLocale(): Locale {
        return currencyLocale ?: getCurrencyCodeLocale(getCurrentSelectedCurrency()).also {
            currencyLocale = it
        }
    }

    /**
     * Prefers a locale of the configured country that also uses the device's language; for
     * example, EUR with country DE on a German-language device gives de_DE. Otherwise the fallback
     * picks among the same matches.
     */
    override fun getCurrencyCodeLocale(currencyCode: String): Locale {
        val localesMatchingCurrentCurrency = getLocalesMatchingCurrencyCode(currencyCode)
        val countryCode = BelvirexConfiguration.paymentSettings?.countryCode?.name

        return localesMatchingCurrentCurrency.firstOrNull {
            it.country == countryCode && Locale.getDefault().language == it.language
        } ?: fallbackCurrentCurrencyLocale(localesMatchingCurrentCurrency, currencyCode)
    }

    override fun resetApplication() {
        // Clears the currency caches along with the blocks data source and checkout repository
        // state.
        clear()
        BlocksDataSource.clear()
        CheckoutRepository.clear()
    }

    override fun isSelectedCurrencyCodeUSD(): Boolean{
        return getCurrentSelectedCurrency().run {
            // Enum valueOf throws IllegalArgumentException when the code is not the name of a
            // Storefront.CurrencyCode constant.
            Storefront.CurrencyCode.valueOf(this) == Storefront.CurrencyCode.USD
        }
    }

    override fun isSelectedCurrencyDefault(): Boolean {
        return getCurrentSelectedCurrency() == getDefaultCurrency()
    }

    override fun isArabicCurrency(): Boolean {
        // Exact string lookup of the resolved code in the fixed list above.
        return ARABIC_CURRENCY_ARRAY.contains(getCurrentSelectedCurrency())
    }

    override fun getCurrencyFormatter(): NumberFormat {
        return currencyNumberFormat ?: run {
            val numberFormat = NumberFormat.getCurrencyInstance(getCurrentCurrencyLocale())
            // The locale sets grouping and decimal style, and setting currency afterwards makes
            // the symbol follow the selected code even where the locale's own currency differs.
            numberFormat.currency = Currency.getInstance(getCurrentSelectedCurrency())
            currencyNumberFormat = numberFormat
            numberFormat
        }
    }

    private fun fallbackCurrentCurrencyLocale(localesMatchingCurrentCurrency: List<Locale>, currencyCode: String): Locale {
        // Prefers a locale whose own symbol differs from the bare code, such as "$" rather than
        // "USD". Locales with no supported country throw, and are skipped.
        return localesMatchingCurrentCurrency.firstOrNull {
            try {
                Currency.getInstance(it).getSymbol(it) != currencyCode
            } catch (e: IllegalArgumentException) {
                false
            }
        } ?: localesMatchingCurrentCurrency.firstOrNull() ?: Locale.getDefault()
    }

    /**
     * Keeps locales whose country's currency has this code. Currency.getInstance throws for
     * locales without a supported country, and those are dropped.
     */
    private fun getLocalesMatchingCurrencyCode(currencyCode: String) = deviceLocales.filter {
        try {
            Currency.getInstance(it).currencyCode == currencyCode
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    private fun resetCurrencyToDefault() {
        updateSelectedCurrency(getDefaultCurrency())
    }

    private fun clear() {
        currencyLocale = null
        selectedCurrency = null
        currencyNumberFormat = null
    }
}
