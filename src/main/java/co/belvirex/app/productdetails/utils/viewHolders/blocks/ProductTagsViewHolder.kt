/*
 * Shows a product's tags by giving the item's tag list to a ProductTagsAdapter.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockProductTagsBinding
import co.belvirex.app.productdetails.utils.adapters.ProductTagsAdapter
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductTagsViewItem

class ProductTagsViewHolder(parent: ViewGroup) :
    PDPBlockViewHolder(parent, R.layout.item_block_product_tags) {

    private val binding = ItemBlockProductTagsBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        // A block that is not a ProductTagsViewItem returns early and keeps the adapter from the
        // last bind. Otherwise a new adapter is created on every bind instead of updating the
        // existing one.
        val productTags = (block as? ProductTagsViewItem) ?: return

        binding.tagsRecyclerView.adapter = ProductTagsAdapter(productTags.tags)
    }
}
