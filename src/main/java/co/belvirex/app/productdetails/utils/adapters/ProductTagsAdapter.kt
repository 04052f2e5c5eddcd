/*
 * Shows a fixed list of display tags in a RecyclerView. Each row is created by
 * ProductTagViewHolder and filled by its bind call.
 */
package co.belvirex.app.productdetails.utils.adapters

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.productdetails.utils.pokos.DisplayTag
import co.belvirex.app.productdetails.utils.viewHolders.ProductTagViewHolder

class ProductTagsAdapter(private val tags: List<DisplayTag>) :
    RecyclerView.Adapter<ProductTagViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductTagViewHolder {
        // Every row uses the same holder type, so viewType is not read.
        return ProductTagViewHolder(parent)
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    override fun onBindViewHolder(holder: ProductTagViewHolder, position: Int) {
        holder.bind(tags[position])
    }
}
