/*
 * A "view all" list row whose label text is replaced in init by labelRes when one is given, and
 * otherwise keeps the layout's text.
 */
package co.belvirex.app.utils.viewholders

import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.R
import co.belvirex.app.databinding.ItemViewAllBinding
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener

open class ViewAllViewHolder(
    parent: ViewGroup,
    @StringRes private val labelRes: Int? = null,
    view: View = parent.inflate(R.layout.item_view_all)
) : RecyclerView.ViewHolder(view) {

    private val binding = ItemViewAllBinding.bind(itemView)

    init {
        labelRes?.let { binding.itemName.text = itemView.context.getString(it) }

        // Set click listener
        binding.itemName.setSafeOnClickListener {
            // Taps on the label are forwarded to the whole row, so a listener set on itemView
            // handles both.
            itemView.callOnClick()
        }
    }
}
