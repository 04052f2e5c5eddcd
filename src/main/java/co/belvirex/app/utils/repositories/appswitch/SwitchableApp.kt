package co.belvirex.app.utils.repositories.appswitch

/**
 * One app the user can switch to: its Parse app id and its title, an ISO country code or the EU
 * title.
 */
data class SwitchableApp(
    val id: String,
    val title: String?
)
