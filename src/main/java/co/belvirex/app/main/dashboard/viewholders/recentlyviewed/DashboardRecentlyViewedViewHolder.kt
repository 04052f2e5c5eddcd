/*
 * Displays a settings block's recently viewed products in a list. The view holder binds its layout
 * and attaches a single ProductWithVariantAdapter to the RecyclerView at construction. On each
 * block change, it hands that same adapter the block's product list.
 */
package co.belvirex.app.main.dashboard.viewholders.recentlyviewed

import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.dashboard.viewholders.BlockViewHolder
import co.belvirex.app.main.databinding.ItemDashboardRecentlyViewedBinding
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.adapters.ProductWithVariantAdapter
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import com.bumptech.glide.RequestManager

class DashboardRecentlyViewedViewHolder(
    glideManager: RequestManager,
    productWithVariantIdListener: ProductWithVariantIdListener,
    parent: ViewGroup,
) : BlockViewHolder(parent, R.layout.item_dashboard_recently_viewed) {

    private val binding = ItemDashboardRecentlyViewedBinding.bind(itemView)
    /**
     * Created once per view holder and reused for every block bound to it, carrying the Glide
     * manager and product click listener.
     */
    private val adapter = ProductWithVariantAdapter(glideManager, productWithVariantIdListener)

    init {
        setupRecyclerView()
    }

    override fun onBlockChange(block: SettingsBlock) {
        // The adapter is only rebound, never replaced, so the RecyclerView keeps the adapter set
        // in init.
        adapter.bind(block.recentlyViewedProducts)
    }

    private fun setupRecyclerView() {
        binding.recyclerView.adapter = adapter
    }
}
