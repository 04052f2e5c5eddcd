/*
 * Callback that receives the MenuItemHolder of a tapped side-menu row.
 */
package co.belvirex.app.main.utils.listeners

import co.belvirex.app.main.utils.sealeds.MenuItemHolder

interface MainMenuItemClickListener {
    fun onMainMenuItemClicked(menuItemHolder: MenuItemHolder)
}
