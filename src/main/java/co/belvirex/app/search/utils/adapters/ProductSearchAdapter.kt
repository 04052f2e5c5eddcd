/*
 * Binds ProductSearchItem rows to ProductSearchViewHolder, each built with the shared Glide
 * manager and click listener; giving a new list redraws every row.
 */
package co.belvirex.app.search.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.search.utils.pokos.ProductSearchItem
import co.belvirex.app.search.utils.viewholders.ProductSearchViewHolder
import co.belvirex.app.utils.listeners.ItemsClickListener

import com.bumptech.glide.RequestManager

class ProductSearchAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ItemsClickListener
) : RecyclerView.Adapter<ProductSearchViewHolder>() {

    /**
     * The list is swapped whole and notifyDataSetChanged is called with no diffing, so every
     * visible row rebinds.
     */
    var items: List<ProductSearchItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductSearchViewHolder(glideManager, parent, itemsClickListener)

    override fun onBindViewHolder(holder: ProductSearchViewHolder, position: Int) {
        // Binding only hands the item to the holder, which draws it itself.
        holder.productSearchItem = items[position]
    }

    override fun getItemCount() = items.size
}
