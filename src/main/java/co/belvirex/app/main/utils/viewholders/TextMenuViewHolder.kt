/*
 * Shows a text menu row. bind fills the title and icon from a Text item's menu entry and applies
 * the merchant theme tint when one is set. It also installs a click handler that passes the whole
 * item to the listener.
 */
package co.belvirex.app.main.utils.viewholders

import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.TextItemMenuBinding
import co.belvirex.app.main.utils.MenuEntry
import co.belvirex.app.main.utils.extensions.imageResource
import co.belvirex.app.main.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.main.utils.sealeds.MenuItemHolder
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setColor
import co.belvirex.app.utils.extensions.setSafeOnClickListener

class TextMenuViewHolder(
    parent: ViewGroup,
    private val listener: MainMenuItemClickListener
) : MainMenuViewHolder(
    parent.inflate(R.layout.text_item_menu)
) {
    private val binding = TextItemMenuBinding.bind(itemView)

    override fun bind(menuItemHolder: MenuItemHolder) {
        // This is null for non-Text items. The row then keeps its old title and icon but still
        // gets a click listener.
        val menuEntry = (menuItemHolder as? MenuItemHolder.Text)?.menuEntry

        menuEntry?.let { setupMenuEntry(it) }
        setupClickListener(menuItemHolder)
    }

    private fun setupMenuEntry(menuEntry: MenuEntry) {
        val settingsMenu = menuEntry.settingsMenu

        with(binding) {
            titleTextView.text = settingsMenu.title
            val imageResource = settingsMenu.imageResource
            if (imageResource != null) {
                iconImageView.setImageResource(imageResource)
            } else {
                // Clears the icon so a recycled row doesn't show the previous entry's image.
                iconImageView.setImageDrawable(null)
            }

            // With no theme colour, the layout's colours stay. If asColor gives null, only the
            // icon is tinted.
            BelvirexConfiguration.merchantThemeIcon?.let { tintColour ->
                iconImageView.setColor(tintColour)
                tintColour.asColor?.let { tintColourColor ->
                    titleTextView.setTextColor(tintColourColor)
                }
            }
        }
    }

    private fun setupClickListener(menuItemHolder: MenuItemHolder) {
        // Each bind replaces the handler, so a click reports the item bound most recently.
        itemView.setSafeOnClickListener {
            listener.onMainMenuItemClicked(
                menuItemHolder
            )
        }
    }
}
