package co.belvirex.app.models

import co.belvirex.app.models.app.App
import co.belvirex.app.models.settings.Settings
import com.google.gson.Gson
import com.parse.ParseClassName
import com.parse.ParseObject

/**
 * The Parse "App" class. Each object carries one app's id, its Shopify store, its logo and its
 * settings as a JSON object, which Gson reads into Settings.
 */
@ParseClassName("App")
class ParseApp : ParseObject() {

    val shopifyStore: String?
        get() = getString(KEY_SHOPIFY_STORE)

    val mainLogo: String?
        get() = getString(KEY_MAIN_LOGO)

    /**
     * A missing settings object gives null settings rather than defaults.
     */
    fun toApp(gson: Gson = Gson()): App = App(
        shopifyStore = shopifyStore,
        mainLogo = mainLogo,
        settings = getJSONObject(KEY_SETTINGS)?.let { gson.fromJson(it.toString(), Settings::class.java) }
    )

    companion object {
        const val KEY_APP_ID = "appId"
        private const val KEY_SHOPIFY_STORE = "shopifyStore"
        private const val KEY_MAIN_LOGO = "mainLogo"
        private const val KEY_SETTINGS = "settings"
    }
}
