/*
 * Backs a horizontal carousel for one Storefront collection: a product cell per product, then one
 * trailing cell that opens the whole collection. getItemViewType marks the cell at index
 * products.size as MORE, and onCreateViewHolder builds the matching holder. onBindViewHolder wires
 * each click to log analytics and then call ItemsClickListener.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel.SingleCollectionCarouselViewType.ITEM
import co.belvirex.app.main.dashboard.viewholders.singleCollectionCarousel.SingleCollectionCarouselViewType.MORE
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.shopify.isPlusSize
import co.belvirex.app.utils.listeners.ItemsClickListener

import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class DashboardSingleCollectionCarouselAdapter(
    private val glideManager: RequestManager,
    private val collection: Storefront.Collection,
    private val itemsClickListener: ItemsClickListener,
    private val block: SettingsBlock
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var products: List<Storefront.Product> = listOf()
        set(value) {
            // Any assignment refreshes every row, even if the new list is equal to the old one.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (SingleCollectionCarouselViewType.fromInt(viewType)) {
            MORE -> DashboardSingleCollectionCarouselViewCollectionViewHolder(parent)
            ITEM -> DashboardSingleCollectionCarouselItemViewHolder(
                glideManager,
                parent,
                block.isVendorEnabled,
                block.imageFill,
                collection.isPlusSize
            )
        }

    /**
     * An empty list shows nothing, not even the trailing cell. Three products give four positions:
     * 0 to 2 are products and 3 is the collection cell.
     */
    override fun getItemCount(): Int = if (products.isEmpty()) 0 else products.size + 1

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.apply {
            // Holders are told apart by class, so any holder that is not an item holder is treated
            // as the collection cell. products[position] stays in range because item holders only
            // sit at positions below products.size.
            if (this is DashboardSingleCollectionCarouselItemViewHolder) {
                products[position].let { product ->
                    setupProductView(product)
                    // The listener is set again on every bind, so a recycled view captures the
                    // product at its current position.
                    itemView.setSafeOnClickListener {
                        AnalyticsHelper.logSingleCollectionCarouselProductClicked(
                            block,
                            product
                        )
                        itemsClickListener.onProductClicked(
                            product,
                            collection.id.toString(),
                            collection.isPlusSize
                        )
                    }
                }
            } else {
                itemView.setSafeOnClickListener {
                    AnalyticsHelper.logSingleCollectionCarouselCollectionClicked(
                        block,
                        collection
                    )
                    itemsClickListener.onCollectionClicked(collection)
                }
            }
        }
    }

    override fun getItemViewType(position: Int): Int =
        if (position == products.size) MORE.value else ITEM.value

}
