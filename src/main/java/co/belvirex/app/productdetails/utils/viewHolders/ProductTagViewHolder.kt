/*
 * Draws one product tag chip with its display name. Text falls back to greyish brown and the fill
 * to white when the tag carries no colors.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import android.graphics.drawable.GradientDrawable

import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemProductTagBinding
import co.belvirex.app.productdetails.utils.pokos.DisplayTag
import co.belvirex.app.utils.extensions.getCompatColor
import co.belvirex.app.utils.viewholders.BaseViewHolder

class ProductTagViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_product_tag) {

    private val binding = ItemProductTagBinding.bind(itemView)

    private val defaultTextColor = itemView.context.getCompatColor(co.belvirex.app.R.color.greyish_brown)
    private val defaultBackgroundColor = itemView.context.getCompatColor(co.belvirex.app.R.color.white)

    fun bind(tag: DisplayTag) {
        // The background is mutated before recoloring so this fill does not spread to other chips
        // sharing the drawable. The cast requires the layout background to be a GradientDrawable.
        binding.productTag.apply {
            text = tag.displayName
            setTextColor(tag.textColor ?: defaultTextColor)
            (background.mutate() as GradientDrawable).setColor(tag.backgroundColor ?: defaultBackgroundColor)
        }
    }
}
