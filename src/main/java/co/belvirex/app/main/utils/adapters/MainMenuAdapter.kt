/*
 * RecyclerView adapter for the main menu in which each MenuItemHolder's viewType picks one of
 * three view holders, all sharing one click listener. Filling a row is left to the holder's bind,
 * and replacing the list redraws every row.
 */
package co.belvirex.app.main.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.main.utils.listeners.MainMenuItemClickListener
import co.belvirex.app.main.utils.sealeds.MenuItemHolder
import co.belvirex.app.main.utils.viewholders.CurrencySpinnerViewHolder
import co.belvirex.app.main.utils.viewholders.LanguageSpinnerViewHolder
import co.belvirex.app.main.utils.viewholders.MainMenuViewHolder
import co.belvirex.app.main.utils.viewholders.TextMenuViewHolder

internal class MainMenuAdapter(private val listener: MainMenuItemClickListener) :
    RecyclerView.Adapter<MainMenuViewHolder>() {

    /**
     * Every assignment calls notifyDataSetChanged, so all rows are rebound even if only a few
     * changed.
     */
    var items: List<MenuItemHolder> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    // 0: text menu entry, 1: currency spinner, anything else: language spinner
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): MainMenuViewHolder = when (viewType) {
        0 -> TextMenuViewHolder(
            parent,
            listener
        )
        1 -> CurrencySpinnerViewHolder(
            parent,
            listener
        )
        else -> LanguageSpinnerViewHolder(
            parent,
            listener
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: MainMenuViewHolder, position: Int) {
        holder.bind(items[position])
    }

    /**
     * Whatever viewType a MenuItemHolder reports is passed unchanged to onCreateViewHolder, so
     * holders must use the same numbers as that mapping.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }
}
