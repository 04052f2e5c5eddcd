/*
 * Shows favorite products in a RecyclerView, where each row's view holder gets its product and
 * loads images through the shared Glide manager. Taps report the whole item, including its variant
 * id, to the listener. Assigning a new products list redraws every row.
 */
package co.belvirex.app.account.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.account.utils.viewholders.AccountFavoriteViewHolder
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.listeners.ProductWithVariantIdListener
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.bumptech.glide.RequestManager

class AccountFavoriteAdapter(
    private val glideManager: RequestManager,
    private val itemsClickListener: ProductWithVariantIdListener
) : RecyclerView.Adapter<AccountFavoriteViewHolder>() {

    var products: List<ProductWithVariantId> = listOf()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AccountFavoriteViewHolder {
        return AccountFavoriteViewHolder(glideManager, parent)
    }

    override fun getItemCount(): Int {
        return products.count()
    }

    override fun onBindViewHolder(holder: AccountFavoriteViewHolder, position: Int) {
        val item = products[position]
        holder.setupProductView(item.product)
        // The click listener is set again on each bind, so a recycled row reports the item it
        // shows now and not an earlier one.
        holder.itemView.setSafeOnClickListener {
            itemsClickListener.onProductClicked(item)
        }
    }
}
