/*
 * Creates the grid cells for a single collection's products. Each cell is a CollectionsViewHolder
 * that gets the Glide request manager, the block and click listener taken from
 * BaseProductsGridAdapter, and this adapter's quick-add flag, favorite listener and collection.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup
import co.belvirex.app.utils.extensions.setWidthAsHalf
import co.belvirex.app.utils.listeners.FavoriteProductListener
import co.belvirex.app.utils.listeners.ItemsClickListener
import co.belvirex.app.utils.listeners.ScrollBottomListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class CollectionsAdapter(
    private val glideManager: RequestManager,
    itemsClickListener: ItemsClickListener,
    scrollBottomListener: ScrollBottomListener? = null,
    private val showQuickAdd: Boolean = false,
    private val favoriteProductListener: FavoriteProductListener? = null,
    private val collection: Storefront.Collection?,
) : BaseProductsGridAdapter(
    itemsClickListener,
    scrollBottomListener
) {

    /**
     * Every cell gets the same collection, so that collection's plus-size flag sets image
     * filtering for all items in the grid.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseProductsGridViewHolder =
        CollectionsViewHolder(
            glideManager = glideManager,
            parent = parent,
            block = block,
            itemsClickListener = itemsClickListener,
            showQuickAdd = showQuickAdd,
            favoriteProductListener = favoriteProductListener,
            collection = collection
        ).apply {
            // The half width is set when the holder is created, so it stays in place on every
            // later bind of the recycled holder.
            itemView.setWidthAsHalf()
        }
}
