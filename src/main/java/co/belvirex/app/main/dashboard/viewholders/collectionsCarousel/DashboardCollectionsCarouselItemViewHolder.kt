/*
 * Binds one collection card. It sets the image scale mode, loads the collection's original image
 * through the shared Glide request manager and fills in the filtered title. The overlay, the title
 * and the action button are then shown or hidden together as one group, based on showOverlay.
 */
package co.belvirex.app.main.dashboard.viewholders.collectionsCarousel

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardCollectionsCarouselItemBinding
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.shopify.getFilteredTitle
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class DashboardCollectionsCarouselItemViewHolder(
    private val glideManager: RequestManager,
    parent: ViewGroup
) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_dashboard_collections_carousel_item)) {

    private val binding = ItemDashboardCollectionsCarouselItemBinding.bind(itemView)

    fun setupView(collection: Storefront.Collection, imageFill: Boolean? = null, showOverlay: Boolean) {
        binding.apply {
            itemImage.setImageScale(imageFill)
            itemImage.setUrlWithOwner(glideManager, collection.image?.originalSrc)
            collectionTitle.text = collection.getFilteredTitle()
            // The group's ids are set again on every bind, so all three views always share the
            // visibility applied on the next line.
            hideableGroup.referencedIds = intArrayOf(R.id.viewOverlay, R.id.collectionTitle, R.id.btnCollectionAction)
            hideableGroup.setVisible(showOverlay)
        }
    }
}
