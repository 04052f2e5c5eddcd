/*
 * Shows product-with-variant items in a RecyclerView, each row a ProductWithVariantViewHolder
 * built with the shared Glide request manager. bind replaces the whole list, and onBindViewHolder
 * gives each row its item and sends a tap to the listener.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.viewholders.ProductWithVariantViewHolder

import com.bumptech.glide.RequestManager

/**
 * A carousel of products, each shown with its chosen variant; a tap reports the product with
 * that variant.
 */
class ProductWithVariantAdapter(
    private val requestManager: RequestManager,
    private val eventProductWithVariantIdListener: ProductWithVariantIdListener
) : RecyclerView.Adapter<ProductWithVariantViewHolder>() {

    private var items = listOf<ProductWithVariantId>()

    /**
     * Every row is redrawn, because no diff between the old and the new list is worked out.
     */
    fun bind(items: List<ProductWithVariantId>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ProductWithVariantViewHolder(requestManager, parent)

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ProductWithVariantViewHolder, position: Int) {
        val item = items[position]
        holder.item = item
        // Set again on every bind, so a recycled row reports the item it now shows.
        holder.itemView.setSafeOnClickListener {
            eventProductWithVariantIdListener.onProductClicked(item)
        }
    }
}
