/*
 * Renders the checkout screen as one RecyclerView list of mixed rows. Each CheckoutItem reports an
 * integer viewType, which getItemViewType passes to onCreateViewHolder to pick a holder class and
 * wire in the matching listener. onBindViewHolder then tests the holder's class and casts the item
 * at that position to the subclass that holder expects. Assigning items replaces the whole list
 * and redraws every row.
 */
package co.belvirex.app.checkout.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.checkout.utils.listeners.CreditCardListener
import co.belvirex.app.checkout.utils.listeners.SelectedStoreListener
import co.belvirex.app.checkout.utils.listeners.SessionListener
import co.belvirex.app.checkout.utils.listeners.ShippingListener
import co.belvirex.app.checkout.utils.listeners.SummaryListener
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.checkout.utils.viewholders.CreditCardViewHolder
import co.belvirex.app.checkout.utils.viewholders.PaymentViewHolder
import co.belvirex.app.checkout.utils.viewholders.SelectedStoreViewHolder
import co.belvirex.app.checkout.utils.viewholders.SessionViewHolder
import co.belvirex.app.checkout.utils.viewholders.ShippingViewHolder
import co.belvirex.app.checkout.utils.viewholders.SummaryViewHolder

internal class CheckoutAdapter(
    private val sessionListener: SessionListener,
    private val creditCardListener: CreditCardListener,
    private val summaryListener: SummaryListener,
    private val shippingListener: ShippingListener,
    private val selectedStoreListener: SelectedStoreListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Replacing this list calls notifyDataSetChanged, so every visible row is rebound; there is no
     * per-item diff.
     */
    var items: List<CheckoutItem> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Codes 0, 1, 2, 3 and 5 map to fixed holders, while 4 and any other value fall through to
        // SummaryViewHolder. For example, an item whose viewType is 5 gets a
        // SelectedStoreViewHolder.
        return when (viewType) {
            0 -> SessionViewHolder(parent, sessionListener)
            1 -> ShippingViewHolder(parent, shippingListener)
            2 -> CreditCardViewHolder(parent, creditCardListener)
            3 -> PaymentViewHolder(parent)
            5 -> SelectedStoreViewHolder(parent, selectedStoreListener)
            else -> SummaryViewHolder(parent, summaryListener)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each cast must agree with the holder chosen from viewType. An item whose viewType leads
        // to one holder but which is a different CheckoutItem subclass fails the cast and throws
        // ClassCastException.
        if(holder is SessionViewHolder) {
            holder.bind((items[position]) as CheckoutItem.Session)
        } else if(holder is SelectedStoreViewHolder) {
            holder.bind((items[position]) as CheckoutItem.SelectedStore)
        } else if(holder is ShippingViewHolder) {
            holder.bind((items[position]) as CheckoutItem.Shipping)
        } else if(holder is CreditCardViewHolder) {
            holder.bind((items[position]) as CheckoutItem.CardPayment)
        } else if(holder is PaymentViewHolder) {
            holder.bind((items[position]) as CheckoutItem.Payment)
        } else if(holder is SummaryViewHolder) {
            holder.bind((items[position]) as CheckoutItem.Summary)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].viewType
    }

}
