/*
 * Base for spinner menu rows: inflates spinner_item_menu and binds it, while subclasses fill the
 * spinner and handle option picks.
 */
package co.belvirex.app.main.utils.viewholders

import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.SpinnerItemMenuBinding
import co.belvirex.app.main.utils.sealeds.MenuItemHolder
import co.belvirex.app.utils.extensions.inflate

abstract class BaseSpinnerViewHolder(parent: ViewGroup) : MainMenuViewHolder(
    parent.inflate(R.layout.spinner_item_menu)
) {
    /**
     * Bound once per holder and reused on every rebind.
     */
    protected val binding = SpinnerItemMenuBinding.bind(itemView)

    abstract override fun bind(menuItemHolder: MenuItemHolder)

    abstract fun onSpinnerOptionClicked(position: Int, menuItemHolder: MenuItemHolder)
}
