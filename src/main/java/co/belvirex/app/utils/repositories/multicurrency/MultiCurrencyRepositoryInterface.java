package co.belvirex.app.utils.repositories.multicurrency;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

/**
 * Written in Java on purpose: Kotlin callers read these getters with property syntax
 * (repository.currentSelectedCurrency, repository.availableCurrencies).
 */
public interface MultiCurrencyRepositoryInterface {
    void init();

    boolean isEnabled();

    List<String> getAvailableCurrencies();

    String getCurrentSelectedCurrency();

    void updateSelectedCurrency(String currency);

    Locale getCurrentCurrencyLocale();

    Locale getCurrencyCodeLocale(String currencyCode);

    void resetApplication();

    boolean isSelectedCurrencyCodeUSD();

    boolean isSelectedCurrencyDefault();

    boolean isArabicCurrency();

    NumberFormat getCurrencyFormatter();
}
