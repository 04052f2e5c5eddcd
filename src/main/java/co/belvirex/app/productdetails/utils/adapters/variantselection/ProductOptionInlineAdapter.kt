/*
 * Feeds a RecyclerView of inline product options. bind stores a list and redraws it. Each row gets
 * an InlineProductOptionViewHolder built with the shared, possibly null, PDPStateListener, and
 * onBindViewHolder hands that holder the option at its position.
 */
package co.belvirex.app.productdetails.utils.adapters.variantselection

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.productdetails.utils.viewHolders.InlineProductOptionViewHolder

internal class ProductOptionInlineAdapter(
    private val listener: PDPStateListener?
) : RecyclerView.Adapter<InlineProductOptionViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until bind is called.
     */
    private var productOptions: List<ProductOptionInlineViewItem> = emptyList()

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InlineProductOptionViewHolder = InlineProductOptionViewHolder(parent, listener)

    override fun onBindViewHolder(holder: InlineProductOptionViewHolder, position: Int) {
        holder.bind(productOptions[position])
    }

    override fun getItemCount() = productOptions.size

    fun bind(productOptions: List<ProductOptionInlineViewItem>) {
        this.productOptions = productOptions
        // The whole list is swapped at once, so every row is redrawn rather than diffed.
        notifyDataSetChanged()
    }
}
