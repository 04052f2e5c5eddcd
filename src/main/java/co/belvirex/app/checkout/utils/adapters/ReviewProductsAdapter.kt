/*
 * Lists the cart items under review, with one ReviewProductViewHolder per CartItem. Each holder is
 * created with the single Glide RequestManager given to this adapter.
 */
package co.belvirex.app.checkout.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.checkout.utils.viewholders.ReviewProductViewHolder
import co.belvirex.app.models.cart.CartItem

import com.bumptech.glide.RequestManager

internal class ReviewProductsAdapter(private val glideManager: RequestManager) : RecyclerView.Adapter<ReviewProductViewHolder>() {

    /**
     * Assigning a new list redraws all rows through notifyDataSetChanged, even when only one
     * product changed.
     */
    var products: List<CartItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewProductViewHolder = ReviewProductViewHolder(glideManager, parent)

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: ReviewProductViewHolder, position: Int) {
        holder.bind(products[position])
    }
}
