/*
 * Binds the product title, price and review rating of a product detail block, and later updates
 * parts of it in place. onItemChanged fills all three from a ProductInfoViewItem. handlePayload
 * reruns only the price setup when selected options change, or only the review setup when reviews
 * load. Both paths share setupPrice and setupReviews, so a payload leaves the other views as they
 * were.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockProductInfoBinding
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductInfoViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.setComparePrice
import co.belvirex.app.utils.extensions.visible

class ProductInfoViewHolder(parent: ViewGroup) :
    PDPBlockViewHolder(parent, R.layout.item_block_product_info),
    PDPPayloadHandler {

    private val binding = ItemBlockProductInfoBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        // The hard cast means this holder must only be given ProductInfoViewItem blocks; any other
        // block type throws ClassCastException here.
        val item = block as ProductInfoViewItem

        binding.productTitleTextView.text = item.productTitle

        setupPrice(
            price = item.price,
            compareAtPrice = item.compareAtPrice,
            hasDiscount = item.hasDiscount,
            priceColor = item.priceColorRes
        )

        setupReviews(
            showReviews = item.showReviews,
            averageRating = item.averageRating,
            numberOfReviews = item.numberOfReviews
        )
    }

    private fun setupPrice(
        price: String,
        compareAtPrice: String?,
        hasDiscount: Boolean,
        @ColorRes priceColor: Int
    ) {
        // The compare-price form is used only when a discount is flagged and a compare-at price
        // exists. If hasDiscount is true but compareAtPrice is null, the plain price is shown. The
        // price gets a trailing space, so "20" is passed as "20 " ahead of the compare-at value.
        if (hasDiscount && compareAtPrice != null) {
            binding.priceTextView.setComparePrice(
                "$price ",
                compareAtPrice,
                priceColor
            )
        } else {
            // The color is reapplied on every plain-price bind, and priceColor is a color resource
            // id resolved through ContextCompat rather than a raw color.
            binding.priceTextView.setTextColor(ContextCompat.getColor(context, priceColor))
            binding.priceTextView.text = price
        }
    }

    private fun setupReviews(showReviews: Boolean, averageRating: Float?, numberOfReviews: Int) {
        // With reviews on, a null average goes through orZero. A count of 12 is passed as the
        // string "12" into the parenthesis resource, and then both views are made visible.
        if (showReviews) {
            binding.ratingBar.rating = averageRating.orZero()
            binding.ratingCountTextView.text = context.getString(
                co.belvirex.app.R.string.parenthesis,
                numberOfReviews.toString()
            )
            binding.ratingBar.visible()
            binding.ratingCountTextView.visible()
        } else {
            binding.ratingBar.gone()
            binding.ratingCountTextView.gone()
        }
    }

    override fun handlePayload(payload: PDPPayload) {
        // The two checks are separate ifs, and any other payload type changes nothing.
        if (payload is PDPPayload.SelectedProductOptionsChanged) {
            setupPrice(
                price = payload.price,
                compareAtPrice = payload.compareAtPrice,
                hasDiscount = payload.hasDiscount,
                priceColor = payload.priceColorRes
            )
        }

        if (payload is PDPPayload.ReviewsLoaded) {
            setupReviews(
                showReviews = payload.showReviews,
                averageRating = payload.averageRating,
                numberOfReviews = payload.numberOfReviews
            )
        }
    }
}
