/*
 * Shows related products under a title and opens a product when one is tapped. The adapter is
 * built once with a reference to onProductClicked and attached in init. onItemChanged and the
 * RelatedProductsLoaded payload both go through setProducts, which toggles the title and list
 * together. Only onItemChanged sets the title text, so a payload update keeps the title from the
 * last full bind.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.modules.GlideApp
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockRelatedProductsBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.adapters.RelatedProductsAdapter
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.RelatedProductsViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.visible
import com.shopify.buy3.Storefront

class RelatedProductsViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_related_products), PDPPayloadHandler {

    private val binding = ItemBlockRelatedProductsBinding.bind(itemView)

    private val adapter = RelatedProductsAdapter(
        glideManager = GlideApp.with(context),
        productClicked = ::onProductClicked
    )

    init {
        binding.relatedProductsRecyclerView.adapter = adapter
    }

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? RelatedProductsViewItem)?.let { item ->
            setProducts(item.products)
            // The title text is assigned after setProducts. An empty list therefore still updates
            // the text, while the title stays hidden.
            binding.title.text = item.title
        }
    }

    override fun handlePayload(payload: PDPPayload) {
        if (payload is PDPPayload.RelatedProductsLoaded) {
            setProducts(payload.products)
        }
    }

    private fun onProductClicked(product: Storefront.Product) {
        listener.openProduct(product)
    }

    /**
     * An empty list hides both views and leaves adapter.products unchanged. A non-empty list shows
     * them and replaces the adapter's products property.
     */
    private fun setProducts(products: List<Storefront.Product>) {
        if (products.isEmpty()) {
            binding.title.gone()
            binding.relatedProductsRecyclerView.gone()
        } else {
            binding.title.visible()
            binding.relatedProductsRecyclerView.visible()
            adapter.products = products
        }
    }
}
