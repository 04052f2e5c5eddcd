package co.belvirex.app.models.app

import co.belvirex.app.models.settings.Settings

/**
 * One merchant app as configured on the Parse server: its Shopify store, its logo and its
 * settings (theme, blocks, menu, integrations).
 */
data class App(
    val shopifyStore: String? = null,
    val mainLogo: String? = null,
    val settings: Settings? = null
)
