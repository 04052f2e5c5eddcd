/*
 * Shows one option's values as rows. bind swaps in the new list and chooses between a full reload
 * and per-row updates, and the payload overload hands SelectionUpdated payloads to the holder's
 * own bind.
 */
package co.belvirex.app.productdetails.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.productdetails.utils.listeners.InlineProductOptionClickListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem
import co.belvirex.app.productdetails.utils.sealeds.InlineProductOptionValueItemPayload
import co.belvirex.app.productdetails.utils.viewHolders.InlineProductOptionValueViewHolder

/**
 * The values of one inline option. Binding the same values with another selection or
 * availability updates only the rows that changed (SelectionUpdated); other lists rebind every row.
 */
class InlineProductOptionValueAdapter(
    private val listener: InlineProductOptionClickListener
) : RecyclerView.Adapter<InlineProductOptionValueViewHolder>() {

    private var items: List<ProductOptionValueInlineViewItem> = emptyList()

    fun bind(items: List<ProductOptionValueInlineViewItem>) {
        val previous = this.items
        this.items = items

        // Any change in the names, their count or their order reloads every row.
        if (previous.map { it.name } != items.map { it.name }) {
            notifyDataSetChanged()
            return
        }

        // Equal names mean equal sizes, so previous[index] exists. Moving the selection from S to
        // M in [S, M, L] changes only rows 0 and 1, and each of them gets a payload with the whole
        // new list and its own index.
        items.forEachIndexed { index, item ->
            if (item != previous[index]) {
                notifyItemChanged(index, InlineProductOptionValueItemPayload.SelectionUpdated(items, index))
            }
        }
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = InlineProductOptionValueViewHolder(parent, listener)

    override fun onBindViewHolder(holder: InlineProductOptionValueViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun onBindViewHolder(holder: InlineProductOptionValueViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) onBindViewHolder(holder, position) else holder.bind(items[position], payloads)
    }
}
