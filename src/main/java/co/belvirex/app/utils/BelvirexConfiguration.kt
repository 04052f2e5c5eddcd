/*
 * Keeps the current app model and Storefront shop as process-wide singleton state and derives
 * theme, font, icon, payment and feature-flag values from them. Every getter reads through
 * getApp() or getShop(), so before setApp and setShop are called the getters give null, false,
 * empty lists or the default font. The multi-block list is rebuilt on each call from the settings'
 * own multi-blocks plus one generated from each URL takeover entry in the theme options, and
 * getMultiBlockBlocks looks a name up in that list. The processed multi-blocks map is stored
 * separately and handed back as is.
 */
package co.belvirex.app.utils

import co.belvirex.app.models.app.App
import co.belvirex.app.models.settings.MultiBlock
import co.belvirex.app.models.settings.Settings
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.models.settings.themeoptions.ThemeOptions
import co.belvirex.app.utils.enums.CustomFontType
import co.belvirex.app.utils.extensions.orTrue

import com.shopify.buy3.Storefront

object BelvirexConfiguration : BelvirexConfigurationInterface {
    private var app: App? = null
    private var shop: Storefront.Shop? = null

    // Variables related to dynamic blocks
    private var processedMultiBlocks: HashMap<String, List<SettingsBlock>> = HashMap()

    override fun getApp(): App? = app
    override fun getShop(): Storefront.Shop? = shop

    override fun getSettings(): Settings? = getApp()?.settings
    override fun getThemeOptions(): ThemeOptions? = getSettings()?.themeOptions

    /**
     * fontV2 takes priority over font, and CustomFontType.DEFAULT is used only when both are null
     * or no theme options are loaded.
     */
    override fun getFontTheme(): CustomFontType = getThemeOptions()?.fontV2 ?: getThemeOptions()?.font ?: CustomFontType.DEFAULT
    /**
     * Settings multi-blocks come first, so a name lookup finds them before a takeover block with
     * the same name.
     */
    override fun getMultiBlocks(): List<MultiBlock> = (getSettings()?.multiBlocks.orEmpty() + multipageUrlTakeoverBlocks())

    override fun getMerchantThemePrimary(): String? = getThemeOptions()?.merchantThemePrimary
    override fun getMerchantThemeAccent(): String? = getThemeOptions()?.merchantThemeAccent
    override fun getMerchantThemeIcon(): String? = getThemeOptions()?.merchantThemeIcon
    override fun getMenuIcon(): String? = getThemeOptions()?.menuIcon
    override fun getCartIcon(): String? = getThemeOptions()?.cartIcon
    override fun getPaymentSettings(): Storefront.PaymentSettings? = getShop()?.paymentSettings
    /**
     * A missing theme or a null flag counts as disabled here and on the next line.
     */
    override fun isPromoBannerEnabled(): Boolean = getThemeOptions()?.isPromoBannerEnabled == true
    override fun isVendorEnabled(): Boolean = getThemeOptions()?.isVendorEnabled == true
    override fun isAccountCreationEnabled(): Boolean = getThemeOptions()?.enableAccountCreation.orTrue()

    override fun setApp(app: App?) {
        BelvirexConfiguration.app = app
    }

    override fun setShop(shop: Storefront.Shop?) {
        BelvirexConfiguration.shop = shop
    }

    /**
     * Returns the shared map itself, so changes a caller makes to it are seen by every later
     * caller.
     */
    override fun getProcessedMultiBlocks(): HashMap<String, List<SettingsBlock>> {
        return processedMultiBlocks
    }

    override fun setProcessedMultiBlocks(processedMultiBlocks: HashMap<String, List<SettingsBlock>>) {
        BelvirexConfiguration.processedMultiBlocks = processedMultiBlocks
    }

    /**
     * Falls back to the first multi-block when the name is not found. For example, with
     * multi-blocks named home and shop, asking for sale returns home's blocks, and null comes back
     * when there are no multi-blocks at all.
     */
    override fun getMultiBlockBlocks(multiBlockName: String): List<SettingsBlock>? {
        return getMultiBlocks().find {
            it.name == multiBlockName
        }?.blocks ?: getMultiBlocks().firstOrNull()?.blocks
    }

    /**
     * Builds one MultiBlock per takeover entry, with a null name becoming an empty string, and
     * gives an empty list when there are no theme options or no takeover entries.
     */
    private fun multipageUrlTakeoverBlocks(): List<MultiBlock> {
        return getThemeOptions()?.multipageUrlTakeover?.map { multipageUrlTakeover ->

            MultiBlock(
                multipageUrlTakeover.name.orEmpty(),
                when (val url = multipageUrlTakeover.url) {
                    // An entry without a URL still yields a multi-block, but one that has no
                    // blocks.
                    null -> emptyList()
                    else  ->
                        SettingsBlock().apply {
                            // A URL becomes a single block of type webview that points at that
                            // URL.
                            type = "webview"
                            webviewUrl = url
                        }.let(::listOf)
                },
                multipageUrlTakeover.icon
            )
        }.orEmpty()
    }
}
