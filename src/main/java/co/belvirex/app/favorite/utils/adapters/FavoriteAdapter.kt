/*
 * Shows the wish list as a grid of FavoriteViewHolder cards. Assigning favorites redraws the whole
 * grid. On each bind, the holder gets the product and the removal callback. A tap on the card
 * reports the whole item, with its variant id, to the listener.
 */
package co.belvirex.app.favorite.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.favorite.utils.viewholders.FavoriteViewHolder
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class FavoriteAdapter(
    private val glideManager: RequestManager,
    private val listener: ProductWithVariantIdListener,
    private val onRemoveClicked: (Storefront.Product) -> Unit
) : RecyclerView.Adapter<FavoriteViewHolder>() {

    var favorites: List<ProductWithVariantId> = listOf()
        set(value) {
            field = value
            // Redraws every row, with no diffing, each time a new list is assigned.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = favorites.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = FavoriteViewHolder(glideManager, parent)

    override fun onBindViewHolder(holder: FavoriteViewHolder, position: Int) {
        val item = favorites[position]
        holder.bind(item.product, onRemoveClicked)
        // Set again on every bind, so a recycled card reports the item now at its position and not
        // the one it held before.
        holder.itemView.setSafeOnClickListener { listener.onProductClicked(item) }
    }
}
