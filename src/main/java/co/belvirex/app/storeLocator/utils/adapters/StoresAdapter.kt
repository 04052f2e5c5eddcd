package co.belvirex.app.storeLocator.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.models.storelocator.StoreLocator
import co.belvirex.app.storeLocator.utils.viewholders.StoreViewHolder

class StoresAdapter(
    private val onStoreClicked: (StoreLocator) -> Unit,
    private val onFavoriteClicked: (StoreLocator, Boolean) -> Unit
) : RecyclerView.Adapter<StoreViewHolder>() {

    var stores: List<StoreLocator> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedStoreId: String? = null
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var favoriteStoreIds: Set<String> = setOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = stores.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StoreViewHolder(parent)

    override fun onBindViewHolder(holder: StoreViewHolder, position: Int) {
        val store = stores[position]
        holder.bind(store, store.id == selectedStoreId, store.id in favoriteStoreIds, onFavoriteClicked)
        holder.itemView.setOnClickListener { onStoreClicked(store) }
    }
}
