/*
 * Shows province names in a RecyclerView. Assigning provinces redraws every row, and each row is
 * bound by a ProvincesViewHolder that passes taps to the one listener the adapter was given.
 */
package co.belvirex.app.address.utils.adapters

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.address.utils.listeners.ProvinceClickListener
import co.belvirex.app.address.utils.viewholders.ProvincesViewHolder

internal class ProvincesAdapter(
    private val listener: ProvinceClickListener,
) : RecyclerView.Adapter<ProvincesViewHolder>() {

    var provinces = listOf<String>()
        set(value) {
            field = value
            // Any assignment rebinds all rows, even when the new list equals the old one.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ProvincesViewHolder(parent, listener)

    override fun getItemCount() = provinces.size

    override fun onBindViewHolder(holder: ProvincesViewHolder, position: Int) {
        holder.bind(provinces[position])
    }
}
