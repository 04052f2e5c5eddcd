/*
 * Draws one collection tile: its filtered title, its image requested through the shared Glide
 * manager with size 500, and an overlay shown only when titles are not hidden.
 */
package co.belvirex.app.main.dashboard.viewholders.multiCollectionsCircles

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardMultiCollectionsCirclesItemBinding
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.setWidthPercentage
import co.belvirex.app.utils.extensions.shopify.getFilteredTitle
import co.belvirex.app.utils.extensions.shopify.urlWithSize
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class DashboardMultiCollectionsCirclesItemViewHolder(
    private val glideManager: RequestManager,
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_dashboard_multi_collections_circles_item)) {

    private val binding = ItemDashboardMultiCollectionsCirclesItemBinding.bind(itemView)

    fun setupView(collection: Storefront.Collection, hideTitles: Boolean) {
        binding.itemTitle.text = collection.getFilteredTitle()

        // When the collection has no image, null is passed to setUrlWithOwner.
        binding.itemImage.setUrlWithOwner(glideManager, collection.image?.urlWithSize(500))

        // The width is reapplied on every bind rather than once at creation, with the value 40
        // given to setWidthPercentage.
        binding.root.setWidthPercentage(40)

        // For example, hideTitles true hides the overlay and false shows it.
        binding.itemOverlay.setVisible(!hideTitles)
    }
}
