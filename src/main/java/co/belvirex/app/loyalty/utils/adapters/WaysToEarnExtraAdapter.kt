/*
 * Shows each WayToEarn's title and description in a row; WaysToEarnExtraView replaces the whole
 * list through waysToEarn, whose setter rebinds every row.
 */
package co.belvirex.app.loyalty.utils.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.loyalty.databinding.ItemWayToEarnExtraBinding
import co.belvirex.app.loyalty.models.WayToEarn

class WaysToEarnExtraAdapter : RecyclerView.Adapter<WaysToEarnExtraAdapter.ViewHolder>() {

    var waysToEarn: List<WayToEarn> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int = waysToEarn.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemWayToEarnExtraBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.binding.titleTextView.text = waysToEarn[position].title
        // A null description leaves the text view empty.
        holder.binding.descriptionTextView.text = waysToEarn[position].description
    }

    class ViewHolder(val binding: ItemWayToEarnExtraBinding) : RecyclerView.ViewHolder(binding.root)
}
