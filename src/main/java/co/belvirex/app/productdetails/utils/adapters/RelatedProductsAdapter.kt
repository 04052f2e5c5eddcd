/*
 * Lists related products in a RecyclerView and reports taps through the productClicked callback.
 * Setting products replaces the whole list and redraws every row.
 */
package co.belvirex.app.productdetails.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.productdetails.utils.viewHolders.RelatedProductViewHolder
import co.belvirex.app.utils.extensions.setSafeOnClickListener

import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

class RelatedProductsAdapter(private val glideManager: RequestManager, private val productClicked: (Storefront.Product) -> Unit) : RecyclerView.Adapter<RelatedProductViewHolder>() {

    var products: List<Storefront.Product> = emptyList()
        set(value) {
            field = value
            // The whole data set is marked changed, so all visible rows are rebound after each
            // assignment.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedProductViewHolder {
        return RelatedProductViewHolder(glideManager, parent)
    }

    override fun getItemCount() = products.size

    override fun onBindViewHolder(holder: RelatedProductViewHolder, position: Int) {
        val product = products[position]
        holder.setupProductView(product)
        // The listener is set again on every bind, so a recycled row reports the product it now
        // shows rather than an earlier one.
        holder.itemView.setSafeOnClickListener { productClicked.invoke(product) }
    }
}
