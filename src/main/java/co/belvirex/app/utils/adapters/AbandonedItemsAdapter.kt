/*
 * Shows a list of URL strings in a RecyclerView, with one AbandonedItemViewHolder per URL that
 * loads through the shared Glide request manager.
 */
package co.belvirex.app.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.utils.viewholders.AbandonedItemViewHolder

import com.bumptech.glide.RequestManager

class AbandonedItemsAdapter(private val glideManager: RequestManager) :
    RecyclerView.Adapter<AbandonedItemViewHolder>() {
    /**
     * Assigning a new list rebinds every row through notifyDataSetChanged.
     */
    var urls = listOf<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return urls.size
    }

    override fun onBindViewHolder(holder: AbandonedItemViewHolder, position: Int) =
        holder.bind(urls[position])

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbandonedItemViewHolder =
        AbandonedItemViewHolder(glideManager, parent)
}
