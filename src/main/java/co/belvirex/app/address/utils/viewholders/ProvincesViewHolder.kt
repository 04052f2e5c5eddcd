/*
 * Holds one province row, inflated from item_province unless a view is passed in. bind sets the
 * row text and the click handler.
 */
package co.belvirex.app.address.utils.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.address.R
import co.belvirex.app.address.databinding.ItemProvinceBinding
import co.belvirex.app.address.utils.listeners.ProvinceClickListener
import co.belvirex.app.utils.extensions.inflate

internal class ProvincesViewHolder(
    parent: ViewGroup,
    private val listener: ProvinceClickListener,
    view: View = parent.inflate(R.layout.item_province),
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemProvinceBinding.bind(view)

    fun bind(province: String) {
        binding.provinceTextView.text = province
        // Set again on every bind, so a recycled row reports the province it now shows rather than
        // an earlier one.
        itemView.setOnClickListener { listener.onProvinceClicked(province) }
    }
}
