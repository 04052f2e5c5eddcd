/*
 * A wish-list card that reuses item_products_grid and draws the product through ProductViewHolder.
 * bind hides the quick-add label and shows the favourite button, checked. The removal callback
 * runs only when that button reports an unchecked state.
 */
package co.belvirex.app.favorite.utils.viewholders

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import co.belvirex.app.R
import co.belvirex.app.databinding.ItemProductsGridBinding
import co.belvirex.app.utils.adapters.ProductViewHolder
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.listeners.FavoriteButtonListener
import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

/**
 * A wish-listed product card with its favourite button on; turning the button off removes it.
 */
class FavoriteViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    view: View = parent.inflate(R.layout.item_products_grid)
) : ProductViewHolder(glideManager, view) {

    /**
     * Bound to the same view that was passed to ProductViewHolder.
     */
    private val binding = ItemProductsGridBinding.bind(view)

    /**
     * Gives ProductViewHolder the card's views by name; the promoBanner entry is the
     * promoBannerLabel view.
     */
    override fun getViewsList(): Map<String, View?> = mapOf(
        "itemPrice" to binding.itemPrice,
        "itemName" to binding.itemName,
        "image" to binding.image,
        "soldOut" to binding.soldOut,
        "promoBanner" to binding.promoBannerLabel
    )

    fun bind(product: Storefront.Product, onRemoveClicked: (Storefront.Product) -> Unit) {
        setupProductView(product)
        binding.quickAddLabel.gone()
        binding.favoriteButton.visible()
        // Every wish-list card starts checked, which also resets a recycled card whose button had
        // been turned off.
        binding.favoriteButton.isChecked = true
        binding.favoriteButton.setEventListener(object : FavoriteButtonListener {
            override fun onEvent(button: ImageView?, buttonState: Boolean) {
                // Turning the button on does nothing. Only turning it off asks for this product's
                // removal.
                if (!buttonState) onRemoveClicked(product)
            }
        })
    }
}
