/*
 * Shows one product option group with a title, a divider above every group except the first, and a
 * nested list of its values. The holder itself listens for value clicks from the nested adapter.
 * It routes each click by the option's type to the PDP state listener.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemInlineProductOptionBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.adapters.InlineProductOptionValueAdapter
import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.listeners.InlineProductOptionClickListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPAction
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.viewholders.BaseViewHolder

class InlineProductOptionViewHolder(
    parent: ViewGroup,
    var listener: PDPStateListener?
) : BaseViewHolder(parent, R.layout.item_inline_product_option), InlineProductOptionClickListener {

    private var productOptionViewItem: ProductOptionInlineViewItem? = null

    private val adapter = InlineProductOptionValueAdapter(this)

    private val binding = ItemInlineProductOptionBinding.bind(itemView).apply {
        recyclerView.adapter = adapter
    }

    fun bind(
        productOptionViewItem: ProductOptionInlineViewItem
    ) {
        this.productOptionViewItem = productOptionViewItem
        binding.dividerView.setVisible(adapterPosition > 0)
        binding.titleTextView.text = productOptionViewItem.name
        adapter.bind(productOptionViewItem.values)
    }

    /**
     * index is the value's position within this option, and adapterPosition is the option's row.
     * Sister products use only index. Colored products and every other type pass both, the latter
     * wrapped in a ProductOptionValueSelected action. With no bound option the type is null and
     * falls to the else branch.
     */
    override fun onProductOptionValueClicked(value: ProductOptionValueInlineViewItem, index: Int) {
        when (productOptionViewItem?.productOptionType) {
            ProductOptionType.SISTER_PRODUCT -> listener?.openSisterProduct(index)
            ProductOptionType.COLORED_PRODUCT -> listener?.openColoredProduct(adapterPosition, index)
            else -> listener?.onStateChanged(PDPAction.ProductOptionValueSelected(adapterPosition, index))
        }
    }

}
