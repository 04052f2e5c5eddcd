/*
 * Shows an inline option selector block by handing its option list to a ProductOptionInlineAdapter
 * set on the block's RecyclerView. A full bind goes through onItemChanged, and later payloads
 * rebind the adapter with only the options they carry. The listener is passed straight to the
 * adapter, and the holder itself handles no taps.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.adapters.variantselection.ProductOptionInlineAdapter
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.VariantSelectionInlineViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload

/**
 * The inline variant selector (and the sister products, shown the same way): one row of value
 * chips per option.
 */
class VariantSelectionInlineViewHolder(
    parent: ViewGroup,
    listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_variant_selection_inline), PDPPayloadHandler {

    /**
     * Created once per holder and attached to the layout's RecyclerView, and every later bind
     * reuses this adapter.
     */
    private val adapter = ProductOptionInlineAdapter(listener).also {
        itemView.findViewById<RecyclerView>(R.id.recyclerView).adapter = it
    }

    /**
     * Items of any other type are ignored, which leaves the previous options shown.
     */
    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? VariantSelectionInlineViewItem)?.let { adapter.bind(it.productOptions) }
    }

    /**
     * Sister products keep the options they were bound with.
     */
    override fun handlePayload(payload: PDPPayload) {
        // If viewItem is null or of another type, the check is false and the payload is still
        // handled.
        if ((viewItem as? VariantSelectionInlineViewItem)?.isSisterProducts == true) return

        // A SelectedProductOptionsChanged with null inlineOptions leaves the chips as they are,
        // and every other payload is ignored.
        when (payload) {
            is PDPPayload.InlineProductOptionsLoaded -> adapter.bind(payload.options)
            is PDPPayload.SelectedProductOptionsChanged -> payload.inlineOptions?.let(adapter::bind)
            else -> {}
        }
    }
}
