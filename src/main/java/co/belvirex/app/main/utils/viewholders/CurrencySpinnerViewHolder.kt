/*
 * Shows a currency spinner row. bind builds a fresh option adapter for each Currency item. Picks
 * from that adapter come back through onSpinnerOptionClicked, which reports them to the listener
 * as a new CurrencySpinner.
 */
package co.belvirex.app.main.utils.viewholders

import android.view.ViewGroup
import co.belvirex.app.main.utils.adapters.CurrencySpinnerOptionAdapter
import co.belvirex.app.main.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.main.utils.sealeds.MenuItemHolder

class CurrencySpinnerViewHolder(
    parent: ViewGroup,
    private val listener: MainMenuItemClickListener
) : BaseSpinnerViewHolder(parent) {
    override fun bind(menuItemHolder: MenuItemHolder) {
        (menuItemHolder as? MenuItemHolder.CurrencySpinner)?.let { currencySpinner ->
            val adapter = CurrencySpinnerOptionAdapter(
                itemView.context,
                currencySpinner.options,
            ) { position ->
                onSpinnerOptionClicked(position, menuItemHolder)
            }

            // The stored selection is set on the adapter before the spinner gets it.
            adapter.selectedIndex = currencySpinner.selectedPosition
            binding.menuItemSpinner.adapter = adapter
        }
    }

    override fun onSpinnerOptionClicked(
        position: Int,
        menuItemHolder: MenuItemHolder
    ) {
        (menuItemHolder as? MenuItemHolder.CurrencySpinner)?.let {
            // Picking the current option sends nothing. With selectedPosition 2, a pick of 2 is
            // dropped, and a pick of 0 sends CurrencySpinner(0, same options).
            if (position != it.selectedPosition)
                listener.onMainMenuItemClicked(
                    MenuItemHolder.CurrencySpinner(position, it.options)
                )
        }
    }
}
