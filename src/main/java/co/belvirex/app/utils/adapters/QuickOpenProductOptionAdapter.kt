/*
 * RecyclerView adapter with one row per product option, backed by the productOptions list. Each
 * row's view holder gets the view model when it is created and its option when it is bound.
 * Assigning a new list calls notifyDataSetChanged, so every visible row rebinds. The default empty
 * list shows zero rows.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.modules.quickopenproduct.QuickOpenProductViewModel
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem
import co.belvirex.app.utils.viewholders.QuickOpenProductOptionViewHolder

class QuickOpenProductOptionAdapter(
    private val viewModel: QuickOpenProductViewModel
): RecyclerView.Adapter<QuickOpenProductOptionViewHolder>() {

    var productOptions: List<QuickOpenProductOptionViewItem> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickOpenProductOptionViewHolder {
        return QuickOpenProductOptionViewHolder(parent, viewModel)
    }

    override fun getItemCount() = productOptions.size

    override fun onBindViewHolder(viewHolder: QuickOpenProductOptionViewHolder, position: Int) {
        // The position is always below productOptions.size, because the row count comes from this
        // same list.
        val productOption = productOptions[position]

        viewHolder.bind(productOption)
    }
}
