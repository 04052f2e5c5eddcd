/*
 * A header row of a feed list. It inflates item_four_sixty_header through BaseViewHolder and shows
 * the header item's title in its text view.
 */
package co.belvirex.app.foursixty.utils.viewholders

import android.view.ViewGroup

import co.belvirex.app.foursixty.R
import co.belvirex.app.foursixty.databinding.ItemFourSixtyHeaderBinding
import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.utils.viewholders.BaseViewHolder

class FourSixtyHeaderViewHolder(parent: ViewGroup) : BaseViewHolder(parent, R.layout.item_four_sixty_header) {

    private val binding = ItemFourSixtyHeaderBinding.bind(itemView)

    fun bind(item: FourSixtyItem.Header) {
        binding.headerTextView.text = item.title
    }
}
