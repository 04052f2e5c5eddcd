/*
 * Renders one cart item as a row in the checkout review list. The product image is loaded through
 * the supplied Glide RequestManager. A count badge appears only when the item has more than one
 * unit. Subscription items get an icon and a thin card padding. Each branch in bind resets the
 * visibility and padding it touches, so a recycled row does not keep the previous item's badge,
 * icon or padding.
 */
package co.belvirex.app.checkout.utils.viewholders

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import co.belvirex.app.checkout.R
import co.belvirex.app.checkout.databinding.ItemCheckoutReviewBinding
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.setAspectRatio
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.shopify.image
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.DimensionHelper
import com.bumptech.glide.RequestManager

internal class ReviewProductViewHolder(
    private val glideManager: RequestManager,
    parent: ViewGroup,
    view: View = parent.inflate(R.layout.item_checkout_review, false)
): RecyclerView.ViewHolder(view) {

    private val binding = ItemCheckoutReviewBinding.bind(view)

    /**
     * Padding for subscription items, computed once per holder from the item view's context and
     * truncated to whole pixels by toInt.
     */
    private val rechargePadding = DimensionHelper.convertDpToPixel(1F, itemView.context).toInt()

    /**
     * Padding restored for non-subscription items so a reused row drops the subscription padding;
     * nothing in this class changes it from 0.
     */
    private var defaultPadding = 0

    fun bind(item: CartItem) {
        binding.apply {
            productImage.setUrlWithOwner(glideManager, item.product.image)
            productImage.setImageScale()
            imageCard.setAspectRatio()
            setItemCount(item.count)
            checkRechargeProduct(item)
        }
    }

    private fun setItemCount(count: Int) = itemView.run {
        // Counts of 1 or less, including 0, hide the badge; a count of 3 shows the text "3".
        if (count > 1) {
            binding.productCount.visible()
            binding.productCount.text = count.toString()
        } else {
            binding.productCount.gone()
        }
    }

    private fun checkRechargeProduct(cartItem: CartItem?) = itemView.run {
        // A null cartItem makes the safe call yield null, and orFalse has to turn that into the
        // plain Boolean that the if needs.
        if (cartItem?.isSubscription.orFalse()) {
            setCardPadding(rechargePadding)
            binding.rechargeIcon.visible()
        } else {
            setCardPadding(defaultPadding)
            binding.rechargeIcon.gone()
        }
    }

    /**
     * The same value is applied to all four sides of the image card's content.
     */
    private fun setCardPadding(value: Int) = binding.imageCard.setContentPadding(value, value, value, value)

}
