/*
 * A RecyclerView adapter that shows one OrderViewHolder row per order.
 */
package co.belvirex.app.order.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.order.utils.viewholders.OrderViewHolder
import com.shopify.buy3.Storefront

class OrdersAdapter : RecyclerView.Adapter<OrderViewHolder>() {

    var orders: List<Storefront.Order> = listOf()
        set(value) {
            // Each assignment replaces the whole list and redraws every row, with no diffing.
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = orders.size

    /**
     * viewType is ignored because every row is an order.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = OrderViewHolder(parent)

    override fun onBindViewHolder(holder: OrderViewHolder, position: Int) {
        holder.bind(orders[position])
    }
}
