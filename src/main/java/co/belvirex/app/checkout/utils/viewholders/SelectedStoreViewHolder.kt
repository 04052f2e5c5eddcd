/*
 * Shows the chosen store locator's name in a checkout row and forwards a tap anywhere on the row
 * to SelectedStoreListener.
 */
package co.belvirex.app.checkout.utils.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemSelectedStoreBinding
import co.belvirex.app.checkout.utils.listeners.SelectedStoreListener
import co.belvirex.app.checkout.utils.sealeds.CheckoutItem
import co.belvirex.app.utils.extensions.inflate

class SelectedStoreViewHolder(parent: ViewGroup, listener: SelectedStoreListener, view: View = parent.inflate(R.layout.item_selected_store, false)) : RecyclerView.ViewHolder(view) {

    private val binding = ItemSelectedStoreBinding.bind(view)

    init {
        // Registered once at construction, so rebinding keeps a single listener; the callback
        // carries no item data.
        itemView.setOnClickListener { listener.onSelectedStoreClicked() }
    }

    fun bind(selectedStore: CheckoutItem.SelectedStore) = binding.run {
        storeName.text = selectedStore.storeLocator.name
    }
}
