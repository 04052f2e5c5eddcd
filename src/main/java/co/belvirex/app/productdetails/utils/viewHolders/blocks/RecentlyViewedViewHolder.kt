/*
 * Shows recently viewed products and forwards taps to the product detail listener. One adapter is
 * built with the holder and attached once in init. Both onItemChanged and the RecentlyViewedLoaded
 * payload feed setProducts, which shows or hides the title and list together. The holder is the
 * adapter's own click listener, so onProductClicked passes the product and its variant id on to
 * PDPStateListener.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.modules.GlideApp
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockRecentlyViewedBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.RecentlyViewedViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.adapters.ProductWithVariantAdapter
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.pokos.ProductWithVariantId

class RecentlyViewedViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener
) : PDPBlockViewHolder(parent, R.layout.item_block_recently_viewed),
    ProductWithVariantIdListener,
    PDPPayloadHandler {

    private val binding = ItemBlockRecentlyViewedBinding.bind(itemView)

    /**
     * The Glide request manager is created from the holder's context, and the holder registers
     * itself as the click listener.
     */
    private val adapter = ProductWithVariantAdapter(
        requestManager = GlideApp.with(context),
        eventProductWithVariantIdListener = this
    )

    init {
        binding.recyclerView.adapter = adapter
    }

    override fun onItemChanged(block: PDPBlockViewItem) {
        // A non-matching block returns without touching visibility or the adapter.
        val item = block as? RecentlyViewedViewItem ?: return
        setProducts(item.products)
    }

    override fun onProductClicked(productWithVariantId: ProductWithVariantId) {
        listener.openProduct(productWithVariantId.product, productWithVariantId.variantId)
    }

    override fun handlePayload(payload: PDPPayload) {
        if (payload is PDPPayload.RecentlyViewedLoaded) {
            setProducts(payload.recentlyViewed)
        }
    }

    /**
     * An empty list hides the title and list but skips adapter.bind, so the adapter keeps its
     * earlier products while hidden. A non-empty list shows both views and rebinds.
     */
    private fun setProducts(products: List<ProductWithVariantId>) {
        if (products.isEmpty()) {
            binding.title.gone()
            binding.recyclerView.gone()
        } else {
            binding.title.visible()
            binding.recyclerView.visible()
            adapter.bind(products)
        }
    }
}
