/*
 * Gson fills these properties from a JSON object, each from the key named in its @SerializedName.
 * @Expose matters only when Gson is built to skip fields without it. Every property has an
 * initializer, so the class gets a no-argument constructor. Gson then starts from the defaults
 * shown and overwrites only the keys that are present. discountsEnabled alone is private and is
 * read through a function.
 */
package co.belvirex.app.models.settings.themeoptions

import co.belvirex.app.models.settings.AutoSelectVariantConfig
import co.belvirex.app.utils.enums.CustomFontType
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The look and the feature switches of an app. Each missing value is null, and each reader
 * decides its own default.
 */
class ThemeOptions {
    // region Look and feel
    @SerializedName("font") @Expose val font: CustomFontType? = null
    /**
     * fontV2 has its own key, separate from font, and nothing here ties the two together. Either,
     * both or neither may arrive.
     */
    @SerializedName("fontV2") @Expose val fontV2: CustomFontType? = null
    /**
     * The three merchant theme values are kept as raw strings with no format check. Any
     * conversion, and any handling of a bad value, falls to the reader.
     */
    @SerializedName("merchantThemePrimary") @Expose val merchantThemePrimary: String? = null
    @SerializedName("merchantThemeAccent") @Expose val merchantThemeAccent: String? = null
    @SerializedName("merchantThemeIcon") @Expose val merchantThemeIcon: String? = null
    @SerializedName("menuIcon") @Expose val menuIcon: String? = null
    @SerializedName("cartIcon") @Expose val cartIcon: String? = null
    @SerializedName("menuBg") @Expose val menuBg: String? = null
    /** The logo width as a fraction of the toolbar. */
    @SerializedName("logoSize") @Expose val logoSize: Float? = null
    // endregion

    // region Feature switches
    @SerializedName("isOnboardingEnabled") @Expose val isOnboardingEnabled: Boolean? = null
    /**
     * Unlike areDiscountsEnabled, these switches carry no fallback here. Null, false and true each
     * reach the reader as a distinct value.
     */
    @SerializedName("enableMultiCurrency") @Expose val enableMultiCurrency: Boolean? = null
    @SerializedName("enableAccountCreation") @Expose val enableAccountCreation: Boolean? = null
    @SerializedName("isPromoBannerEnabled") @Expose val isPromoBannerEnabled: Boolean? = null
    @SerializedName("isVendorEnabled") @Expose val isVendorEnabled: Boolean? = null
    @SerializedName("displaySoldOutProducts") @Expose val displaySoldOutProducts: Boolean? = null
    /**
     * Null when the key is absent, which is a different case from an empty list sent as [].
     * Readers that iterate must handle both.
     */
    @SerializedName("multipageUrlTakeover") @Expose val multipageUrlTakeover: List<MultipageUrlTakeover>? = null
    // endregion

    // region Cart
    @SerializedName("discountsEnabled") @Expose private val discountsEnabled: Boolean? = null
    /**
     * The background and message sit beside the private discountsEnabled flag, but they are plain
     * nullable strings read directly.
     */
    @SerializedName("discountBackground") @Expose val discountBackground: String? = null
    @SerializedName("discountMessage") @Expose val discountMessage: String? = null
    /**
     * This is the only non-nullable property of the class. With no giftCardsEnabled key, the false
     * set by the constructor stays in place, so readers need no null check.
     */
    @SerializedName("giftCardsEnabled") @Expose val giftCardsEnabled: Boolean = false
    @SerializedName("giftCardBackground") @Expose val giftCardBackground: String? = null
    @SerializedName("giftCardMessage") @Expose val giftCardMessage: String? = null

    /** A missing switch counts as disabled. */
    fun areDiscountsEnabled(): Boolean = discountsEnabled == true
    // endregion

    // region Product page
    @SerializedName("isPDPBlocksEnabled") @Expose val isPDPBlocksEnabled: Boolean? = null
    /**
     * The lists arrive exactly as sent. Null and empty stay distinct cases for readers.
     */
    @SerializedName("excludedImageAltText") @Expose val excludedImageAltText: List<String>? = null
    @SerializedName("customProductTitle") @Expose val customProductTitle: CustomProductTitle? = null
    @SerializedName("productNameFormat") @Expose val productNameFormat: ProductNameFormat? = null
    @SerializedName("autoSelectVariantConfig") @Expose val autoSelectVariantConfig: AutoSelectVariantConfig? = null
    @SerializedName("notifyWhenAvailable") @Expose val notifyWhenAvailable: Boolean? = null
    /**
     * The annotations stand on their own line but still apply to the property declared on the next
     * line.
     */
    @SerializedName("pdpShowInstallmentPayWhenDefaultCurrencySelected") @Expose
    val pdpShowInstallmentPayWhenDefaultCurrencySelected: Boolean? = null
    @SerializedName("hiddenProductOptions") @Expose val hiddenProductOptions: List<String>? = null
    @SerializedName("relatedProductsConfig") @Expose val relatedProductsConfig: RelatedProductsConfig? = null
    /**
     * The URLs are stored as given, with no check that they parse.
     */
    @SerializedName("shippingInfoUrl") @Expose val shippingInfoUrl: String? = null
    @SerializedName("sizeGuideUrl") @Expose val sizeGuideUrl: String? = null
    // endregion
}
