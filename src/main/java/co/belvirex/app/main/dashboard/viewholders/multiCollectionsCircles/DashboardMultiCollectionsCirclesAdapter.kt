/*
 * Adapter for a row of collection tiles, one per Storefront collection, each drawn by
 * DashboardMultiCollectionsCirclesItemViewHolder. Titles are hidden or shown according to the
 * block's hideTitles flag. A tap logs an analytics event when a block is set and then forwards the
 * collection to the shared click listener. Setting block alone does not redraw; only assigning
 * collections does.
 */
package co.belvirex.app.main.dashboard.viewholders.multiCollectionsCircles

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.settings.SettingsBlock
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class DashboardMultiCollectionsCirclesAdapter(private val glideManager: RequestManager,
                                              private val itemsClickListener: ItemsClickListener
) : RecyclerView.Adapter<DashboardMultiCollectionsCirclesItemViewHolder>() {

    /**
     * This stays null until the first bind. While it is null, titles stay visible and taps skip
     * analytics but still open the collection.
     */
    var block: SettingsBlock? = null

    var collections = listOf<Storefront.Collection>()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashboardMultiCollectionsCirclesItemViewHolder {
        return DashboardMultiCollectionsCirclesItemViewHolder(glideManager, parent)
    }

    override fun getItemCount(): Int {
        return collections.size
    }

    override fun onBindViewHolder(holder: DashboardMultiCollectionsCirclesItemViewHolder, position: Int) {
        val collection = collections[position]

        holder.setupView(collection, block?.hideTitles.orFalse())

        holder.itemView.setSafeOnClickListener {
            block?.let {
                AnalyticsHelper.logMultipleCollectionsCirclesCollectionClicked(it, collection)
            }

            itemsClickListener.onCollectionClicked(collection)
        }
    }
}
