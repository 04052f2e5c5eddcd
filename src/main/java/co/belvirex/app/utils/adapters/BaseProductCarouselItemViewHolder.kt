/*
 * Abstract base for a product carousel card. It inflates item_base_product_carousel_item unless a
 * view is passed in and binds it. It exposes the price, name, image, sold-out and promo-banner
 * views to ProductViewHolder under string keys. After the shared product setup, it sets the card
 * to a fixed share of the carousel's width.
 */
package co.belvirex.app.utils.adapters

import android.view.View
import android.view.ViewGroup

import co.belvirex.app.R
import co.belvirex.app.databinding.ItemBaseProductCarouselItemBinding
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setWidthPercentage

import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

abstract class BaseProductCarouselItemViewHolder(
    glideManager: RequestManager,
    parent: ViewGroup,
    imageFill: Boolean? = null,
    filterPlusSizeImages: Boolean = false,
    view: View = parent.inflate(R.layout.item_base_product_carousel_item)
) : ProductViewHolder(glideManager, view, imageFill, filterPlusSizeImages) {

    private val binding = ItemBaseProductCarouselItemBinding.bind(view)

    protected val itemName by lazy { binding.itemName }

    /**
     * Percentage passed to setWidthPercentage, so each card takes 40 of 100 units of width.
     */
    private val defaultWidthPercentage = 40

    override fun getViewsList(): Map<String, View> {
        return mapOf(
            "itemPrice" to binding.itemPrice,
            "itemName" to binding.itemName,
            "image" to binding.image,
            "soldOut" to binding.soldOut,
            "promoBanner" to binding.promoBannerLabel
        )
    }

    /**
     * Written in ConstraintLayout's ratio form, where H means the height follows the width at
     * 168:252, which is 2:3.
     */
    protected override val cardDimenRatio: String = "H,168:252"

    override fun setupProductView(product: Storefront.Product) {
        super.setupProductView(product)

        // Runs after the base setup, so the width is applied again on every bind.
        itemView.setWidthPercentage(defaultWidthPercentage)
    }
}
