/*
 * Feeds one collection's products into the single-collection carousel. The owning card view holder
 * assigns products, which refreshes every row, and each row is drawn by
 * DashboardSingleCollectionCardItemViewHolder. A tap logs an analytics event for the block and
 * product, then forwards the product, the block's first collection id and the plus-size flag to
 * the click listener.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCard

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront
import kotlin.properties.Delegates

class DashboardSingleCollectionCardAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener,
    private val block: SettingsBlock,
    private val filterPlusSizeImages: Boolean,
) : RecyclerView.Adapter<DashboardSingleCollectionCardItemViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged, so all rows rebind with
     * no item diffing.
     */
    var products: List<Storefront.Product> by Delegates.observable(listOf()) {
            _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DashboardSingleCollectionCardItemViewHolder {
        return DashboardSingleCollectionCardItemViewHolder(glideManager, parent, filterPlusSizeImages)
    }

    override fun getItemCount(): Int {
        return products.size
    }

    override fun onBindViewHolder(
        holder: DashboardSingleCollectionCardItemViewHolder,
        position: Int
    ) {
        val product = products[position]
        holder.setupProductView(product)

        // Set on each bind so the lambda captures this position's product; binding a recycled
        // holder replaces the previous listener.
        holder.itemView.setSafeOnClickListener {
            AnalyticsHelper.logSingleCollectionCardProductClicked(block, product)
            // The collection is looked up at click time; if the block has none, id is null and
            // toString() passes the text "null" on.
            val collection = block.collectionsObjects.firstOrNull()
            itemsClickListener.onProductClicked(product, collection?.id.toString(), filterPlusSizeImages)
        }
    }
}
