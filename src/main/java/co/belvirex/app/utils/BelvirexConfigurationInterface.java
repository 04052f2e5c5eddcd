/*
 * Declares the store configuration the app reads: the loaded App and Shopify shop, settings and
 * theme options, merchant colours and icons, payment settings, feature flags and multi-block data.
 * App, shop and the processed multi-blocks are the only values with setters; everything else is
 * read-only through this interface.
 */
package co.belvirex.app.utils;

import java.util.HashMap;
import java.util.List;

import co.belvirex.app.models.app.App;
import co.belvirex.app.models.settings.MultiBlock;
import co.belvirex.app.models.settings.Settings;
import co.belvirex.app.models.settings.SettingsBlock;
import co.belvirex.app.models.settings.themeoptions.ThemeOptions;
import co.belvirex.app.utils.enums.CustomFontType;

import com.shopify.buy3.Storefront;

/**
 * Written in Java on purpose: Kotlin callers read these getters and setters with property syntax
 * (configuration.app, configuration.themeOptions, configuration.shop = ...).
 */
public interface BelvirexConfigurationInterface {
    App getApp();

    void setApp(App app);

    Storefront.Shop getShop();

    void setShop(Storefront.Shop shop);

    Settings getSettings();

    ThemeOptions getThemeOptions();

    CustomFontType getFontTheme();

    List<MultiBlock> getMultiBlocks();

    String getMerchantThemePrimary();

    String getMerchantThemeAccent();

    String getMerchantThemeIcon();

    String getMenuIcon();

    String getCartIcon();

    Storefront.PaymentSettings getPaymentSettings();

    boolean isPromoBannerEnabled();

    boolean isVendorEnabled();

    boolean isAccountCreationEnabled();

    /**
     * Settings blocks grouped under string keys; this is the only collection here that can be
     * replaced through a setter.
     */
    HashMap<String, List<SettingsBlock>> getProcessedMultiBlocks();

    void setProcessedMultiBlocks(HashMap<String, List<SettingsBlock>> processedMultiBlocks);

    List<SettingsBlock> getMultiBlockBlocks(String multiBlockName);
}
