/*
 * Binds one product card inside the single-collection carousel, inflating
 * item_dashboard_single_collection_card_item by default. It passes Glide, the view and the
 * plus-size flag up to ProductViewHolder. The binding wraps the already inflated itemView rather
 * than inflating again.
 */
package co.belvirex.app.main.dashboard.viewholders.singleCollectionCard

import android.view.View
import android.view.ViewGroup
import co.belvirex.app.main.R
import co.belvirex.app.main.databinding.ItemDashboardSingleCollectionCardItemBinding
import co.belvirex.app.utils.adapters.ProductViewHolder
import co.belvirex.app.utils.extensions.inflate
import com.bumptech.glide.RequestManager

class DashboardSingleCollectionCardItemViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    filterPlusSizeImages: Boolean,
    view: View = parent.inflate(R.layout.item_dashboard_single_collection_card_item),
) : ProductViewHolder(glideManager, view, filterPlusSizeImages = filterPlusSizeImages) {

    private val binding = ItemDashboardSingleCollectionCardItemBinding.bind(itemView)

    /**
     * Exposes five views of this layout to the base class under fixed string keys, so renaming a
     * key or dropping an entry changes what the base receives.
     */
    override fun getViewsList(): Map<String, View> {
        return mapOf(
            "itemPrice" to binding.itemPrice,
            "itemName" to binding.itemName,
            "image" to binding.image,
            "soldOut" to binding.soldOut,
            "promoBanner" to binding.promoBannerLabel
        )
    }
}
