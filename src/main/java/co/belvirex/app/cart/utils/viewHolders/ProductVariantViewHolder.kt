/*
 * Binds one cart line item into the item_product layout, reusing ProductViewHolder for the
 * variant, price and discount display and adding cart controls. Call setupView on every bind. It
 * fills the base views and shows a count badge and variant title. It then wires the plus and minus
 * buttons, caps the plus button, and hides both buttons for free gifts.
 */
package co.belvirex.app.cart.utils.viewHolders

import android.os.Handler
import android.view.View
import android.view.ViewGroup

import co.belvirex.app.cart.R
import co.belvirex.app.cart.databinding.ItemProductBinding
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.adapters.ProductViewHolder
import co.belvirex.app.utils.extensions.doIfNotNullOrBlank
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.extensions.shopify.getSafeTitle
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository

import com.bumptech.glide.RequestManager

internal class ProductVariantViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    view: View = parent.inflate(R.layout.item_product)
) : ProductViewHolder(glideManager, view, isCartItem = true) {

    private val binding = ItemProductBinding.bind(view)

    override fun getViewsList(): Map<String, View> =
        mapOf(
            "itemPrice" to binding.itemPrice,
            "itemName" to binding.itemName,
            "image" to binding.image,
            "itemDiscount" to binding.itemDiscount,
            "itemSubscription" to binding.subscriptionView,
        )

    fun setupView(cartItem: CartItem) {
        super.setupVariantView(cartItem.product, cartItem.variant)

        super.updateDiscount(cartItem)
        // The badge appears only above one: a count of 1 hides it, and a count of 3 shows "3".
        if (cartItem.count > 1) {
            binding.count.visible()
            binding.count.text = cartItem.count.toString()
        } else {
            binding.count.gone()
        }

        cartItem.variant.getSafeTitle().doIfNotNullOrBlank(
            ifNotNull = {
                binding.itemVariant.visible()
                binding.itemVariant.text = it
            },
            ifNull = {
                binding.itemVariant.gone()
            }
        )
        binding.itemVariant.text = cartItem.variant.getSafeTitle()

        setupClicks(cartItem)
        updateIncreaseButtonVisibility(cartItem.count)
        // This runs after the increase-button update, so a free gift hides both buttons whatever
        // their enabled state.
        setupFreeGiftLayout(cartItem)
    }

    private fun setupClicks(cartItem: CartItem) = with(binding) {
        // Each bind replaces the listeners, so a click always acts on the cartItem from the latest
        // bind.
        decreaseItemCount.setOnClickListener {
            delayClickToShowRippleEffect { onDecreaseClick(cartItem) }
        }
        addItemCount.setOnClickListener {
            delayClickToShowRippleEffect { onIncreaseClick(cartItem) }
        }
    }

    // Lets the button's ripple animation play before the click is handled
    private fun delayClickToShowRippleEffect(action: () -> Unit) {
        // Handler() posts to the calling thread's Looper, and the action runs 300 ms later.
        Handler().postDelayed({ action() }, 300)
    }

    internal fun updateIncreaseButtonVisibility(itemsCount: Int) = with(binding) {
        // With a limit of 2, a count of 1 keeps plus enabled, and a count of 2 disables it and
        // dims it to 0.3 alpha.
        val canIncreaseCount = itemsCount < getMaxItemsPerProduct()
        addItemCount.alpha = if (canIncreaseCount) 1f else 0.3f
        addItemCount.isEnabled = canIncreaseCount
    }

    /**
     * Int.MAX_VALUE means any int count below it still allows an increase.
     */
    private fun getMaxItemsPerProduct() =
        if (ShopifyStoreRepository.isDoseOfColors()) 2 else Int.MAX_VALUE

    private fun setupFreeGiftLayout(cartItem: CartItem) = with(binding) {
        addItemCount.setVisible(!cartItem.isFreeGift)
        decreaseItemCount.setVisible(!cartItem.isFreeGift)
        itemFreeGift.setVisible(cartItem.isFreeGift)
    }
}
