/*
 * Shows a language spinner row. Each bind makes a new option adapter from the LanguageSpinner
 * item. Its pick callback goes through onSpinnerOptionClicked, which passes changed picks to the
 * listener as a new LanguageSpinner.
 */
package co.belvirex.app.main.utils.viewholders

import android.view.ViewGroup
import co.belvirex.app.main.utils.adapters.LanguageSpinnerOptionAdapter
import co.belvirex.app.main.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.main.utils.sealeds.MenuItemHolder

class LanguageSpinnerViewHolder(
    parent: ViewGroup,
    private val listener: MainMenuItemClickListener
) : BaseSpinnerViewHolder(parent) {
    override fun bind(menuItemHolder: MenuItemHolder) {
        (menuItemHolder as? MenuItemHolder.LanguageSpinner)?.let { languageSpinner ->
            val adapter = LanguageSpinnerOptionAdapter(
                itemView.context,
                languageSpinner.options,
            ) { position ->
                onSpinnerOptionClicked(position, menuItemHolder)
            }

            adapter.selectedIndex = languageSpinner.selectedPosition
            binding.menuItemSpinner.adapter = adapter
        }
    }

    override fun onSpinnerOptionClicked(
        position: Int,
        menuItemHolder: MenuItemHolder
    ) {
        (menuItemHolder as? MenuItemHolder.LanguageSpinner)?.let {
            // For example, with selectedPosition 1, a pick of 1 is ignored, while a pick of 3
            // reports LanguageSpinner(3, options).
            if (position != it.selectedPosition)
                listener.onMainMenuItemClicked(
                    MenuItemHolder.LanguageSpinner(position, it.options)
                )
        }
    }
}
