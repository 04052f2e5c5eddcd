package co.belvirex.app.cart.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.cart.utils.viewHolders.ProductVariantViewHolder
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.listeners.ItemsClickListener

import com.bumptech.glide.RequestManager

/**
 * The cart's lines. A tap on a line hands its product and raw variant id to the listener; the
 * count buttons of a line change the cart themselves.
 */
class ProductsAdapter(
    private val glideManager: RequestManager,
    private val listener: ItemsClickListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var products: List<CartItem> = emptyList()

    fun setProducts(products: List<CartItem>) {
        this.products = products
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        ProductVariantViewHolder(glideManager, parent)

    override fun getItemCount(): Int = products.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val cartItem = products[position]
        (holder as ProductVariantViewHolder).setupView(cartItem)
        holder.itemView.setSafeOnClickListener {
            listener.onProductVariantClicked(cartItem.product, RawIdHelper.rawId(cartItem.variant))
        }
    }
}
