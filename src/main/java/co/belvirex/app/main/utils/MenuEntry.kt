/*
 * Wraps a SettingsMenu and works out, from its type and destination, where a menu item leads and
 * how it is shown. Companion factories build two fixed entries in code: an install entry whose
 * title comes from a string resource and is uppercased when the app settings ask for it, and an
 * account entry with no title set. menuDestination is computed once at construction, while
 * viewType is recomputed on every read and depends on it.
 */
package co.belvirex.app.main.utils

import co.belvirex.app.R
import co.belvirex.app.main.utils.enums.ViewType
import co.belvirex.app.models.settings.SettingsMenu
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

class MenuEntry(val settingsMenu: SettingsMenu) {

    companion object {
        const val INSTALL = "install"
        const val COLLECTION = "collection"
        const val VIEW = "view"

        fun installEntry(resourceRepository: ResourceRepositoryInterface = ResourceRepository): MenuEntry {
            val menu = SettingsMenu()
            menu.title = installTitle(resourceRepository)
            menu.image = "ic_get_app"
            menu.type = INSTALL
            menu.destination = MenuDestination.INSTALL.asString
            return MenuEntry(menu)
        }

        /**
         * If BelvirexConfiguration.app or its settings is null, or the flag is false, the title
         * stays exactly as the resource gives it.
         */
        private fun installTitle(resourceRepository: ResourceRepositoryInterface): String {
            var text: String = resourceRepository.getString(R.string.install)
            val merchantApp = BelvirexConfiguration.app
            val isMenuUpperCase = merchantApp?.settings?.isMenuUpperCase
            if (isMenuUpperCase == true) {
                text = text.uppercase()
            }
            return text
        }

        fun myAccountEntry(): MenuEntry {
            val menu = SettingsMenu()
            menu.type = VIEW
            menu.destination = MenuDestination.MY_ACCOUNT.asString
            return MenuEntry(menu)
        }
    }

    /**
     * Evaluated once in the constructor, so later changes to settingsMenu.type or destination do
     * not update it, although viewType reads settingsMenu.type afresh each time.
     */
    val menuDestination: MenuDestination = MenuDestination.fromString(settingsMenu.type, settingsMenu.destination)

    val viewType: ViewType
        get() = when (settingsMenu.type) {
            INSTALL -> ViewType.INSTALL
            COLLECTION -> ViewType.COLLECTION
            // A VIEW entry with the KUSTOMER destination gets its own view type; every other VIEW
            // destination is shown as a fragment, and any type outside the three constants falls
            // through to a web view.
            VIEW -> if(menuDestination == MenuDestination.KUSTOMER) {
                ViewType.KUSTOMER
            } else {
                ViewType.FRAGMENT
            }
            else -> ViewType.WEBVIEW
        }
}
