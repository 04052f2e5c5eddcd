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
 * The configuration of the running app: the App read from Parse and the Shopify shop, and the
 * values read through them. Written in Java so that Kotlin callers read the getters as
 * properties.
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

    HashMap<String, List<SettingsBlock>> getProcessedMultiBlocks();

    void setProcessedMultiBlocks(HashMap<String, List<SettingsBlock>> processedMultiBlocks);

    List<SettingsBlock> getMultiBlockBlocks(String multiBlockName);
}
