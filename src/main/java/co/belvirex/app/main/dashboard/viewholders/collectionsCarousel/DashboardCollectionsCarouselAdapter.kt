/*
 * Feeds a carousel of Shopify collections into a RecyclerView. The owning view holder sets block
 * and then collections, and assigning collections triggers a full rebind. Each bound item takes
 * its overlay setting from the block and, when clicked, logs analytics for the block before
 * passing the collection to the click listener.
 */
package co.belvirex.app.main.dashboard.viewholders.collectionsCarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class DashboardCollectionsCarouselAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener
) : RecyclerView.Adapter<DashboardCollectionsCarouselItemViewHolder>() {

    /**
     * Assigning block alone causes no rebind, so it must be set before collections for items to
     * pick up its overlays flag.
     */
    var block: SettingsBlock? = null
    var collections: List<Storefront.Collection> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        DashboardCollectionsCarouselItemViewHolder(glideManager, parent)

    override fun getItemCount() = collections.size

    override fun onBindViewHolder(holder: DashboardCollectionsCarouselItemViewHolder, position: Int) {
        val collection = collections[position]
        // Every carousel item is bound with imageFill set to true.
        holder.setupView(collection, true, block?.overlays.orFalse())
        // The collection is captured at bind time, but block is read when the click happens, so
        // analytics uses whichever block is current.
        holder.itemView.setSafeOnClickListener {
            block?.let { block ->
                AnalyticsHelper.logCollectionsCarouselCollectionClicked(block, collection)
            }
            itemsClickListener.onCollectionClicked(collection)
        }
    }
}
