/*
 * Shows one account menu option's title in a row inflated from item_account_menu, and reports taps
 * on that row to the listener with the option it shows.
 */
package co.belvirex.app.account.utils.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.R
import co.belvirex.app.account.databinding.ItemAccountMenuBinding
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.account.utils.listeners.AccountMenuListener
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener

class AccountMenuViewHolder(
    parent: ViewGroup,
    private val listener: AccountMenuListener
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_account_menu)) {

    private val binding = ItemAccountMenuBinding.bind(itemView)

    fun bind(accountMenuOption: AccountMenuOption) {
        binding.titleTextView.setText(accountMenuOption.titleRes)
        // Bind sets a new click listener each time, so a recycled row reports only the option it
        // was bound to last.
        itemView.setSafeOnClickListener {
            listener.onAccountMenuOptionClicked(accountMenuOption)
        }
    }
}
