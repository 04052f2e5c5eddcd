/*
 * Lists account menu options as rows. Each holder gets the listener when it is created and an
 * option when it is bound, so taps are handled inside the holder. Assigning the options list
 * redraws every row.
 */
package co.belvirex.app.account.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.utils.enums.AccountMenuOption
import co.belvirex.app.account.utils.listeners.AccountMenuListener
import co.belvirex.app.account.utils.viewholders.AccountMenuViewHolder

class AccountMenuAdapter(
    private val listener: AccountMenuListener
) : RecyclerView.Adapter<AccountMenuViewHolder>() {

    var accountMenuOptions: List<AccountMenuOption> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The count follows the current list, so an empty list shows no rows.
     */
    override fun getItemCount() = accountMenuOptions.count()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountMenuViewHolder {
        return AccountMenuViewHolder(parent, listener)
    }

    override fun onBindViewHolder(holder: AccountMenuViewHolder, position: Int) {
        holder.bind(accountMenuOptions[position])
    }
}
