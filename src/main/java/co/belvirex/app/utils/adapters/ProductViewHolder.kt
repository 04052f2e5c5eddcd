package co.belvirex.app.utils.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.setAspectRatio
import co.belvirex.app.utils.extensions.setImageScale
import co.belvirex.app.utils.extensions.setProductPrice
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.extensions.shopify.currencyCompareAtPrice
import co.belvirex.app.utils.extensions.shopify.currencyPrice
import co.belvirex.app.utils.extensions.shopify.getImageUrl
import co.belvirex.app.utils.extensions.shopify.getFirstById
import co.belvirex.app.utils.extensions.shopify.variantsObjects
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.promobanner.PromoBannerRepository

import com.bumptech.glide.RequestManager
import com.shopify.buy3.Storefront

/**
 * Base holder of a product card. Subclasses name their views by slot in getViewsList
 * ("itemName", "itemPrice", "image", "soldOut", "promoBanner", and for cart lines "itemDiscount"
 * and "itemSubscription"); a slot left out is not shown. A cart line shows its own discount
 * (updateDiscount) instead of the promo banner's, and its count buttons change the cart.
 */
abstract class ProductViewHolder(
    private val glideManager: RequestManager,
    view: View,
    private val imageFill: Boolean? = null,
    private val filterPlusSizeImages: Boolean = false,
    private val isCartItem: Boolean = false
) : RecyclerView.ViewHolder(view) {

    /**
     * The dimension ratio of the image, or null to keep the layout's.
     */
    protected open val cardDimenRatio: String? = null

    abstract fun getViewsList(): Map<String, View?>

    private fun <T : View> slot(name: String): T? {
        @Suppress("UNCHECKED_CAST")
        return getViewsList()[name] as? T
    }

    open fun setupProductView(product: Storefront.Product) {
        setupView(product, null)
    }

    fun setupVariantView(product: Storefront.Product, variantId: String?) {
        setupView(product, product.variantsObjects?.getFirstById(variantId, false))
    }

    fun setupVariantView(product: Storefront.Product, variant: Storefront.ProductVariant) {
        setupView(product, variant)
    }

    /**
     * The line's discounted unit price with its discount titles, and the subscription label of a
     * subscribed line.
     */
    fun updateDiscount(cartItem: CartItem) {
        val discountedPrice = cartItem.discountedPrice
        slot<TextView>("itemDiscount")?.let { label ->
            label.setVisible(discountedPrice != null)
            label.text = listOfNotNull(discountedPrice.asCurrency(), cartItem.discountMessage).joinToString("\n")
        }
        slot<View>("itemSubscription")?.setVisible(cartItem.isSubscription)
    }

    protected fun onIncreaseClick(cartItem: CartItem) {
        CartRepository.updateQuantity(cartItem, cartItem.count + 1)
    }

    /**
     * The last unit removes the line.
     */
    protected fun onDecreaseClick(cartItem: CartItem) {
        CartRepository.updateQuantity(cartItem, cartItem.count - 1)
    }

    private fun setupView(product: Storefront.Product, variant: Storefront.ProductVariant?) {
        val promoConfig = if (isCartItem) null else PromoBannerRepository.getPromoConfig(product)
        slot<TextView>("itemName")?.text = product.title
        slot<TextView>("itemPrice")?.setProductPrice(
            product,
            variant?.currencyPrice,
            variant?.currencyCompareAtPrice,
            promoConfig
        )
        slot<ImageView>("image")?.let { image ->
            cardDimenRatio?.let { image.setAspectRatio(it) }
            image.setImageScale(imageFill)
            image.setUrlWithOwner(glideManager, product.getImageUrl(variant, filterPlusSizeImages))
        }
        slot<View>("soldOut")?.setVisible(
            if (variant != null) variant.availableForSale != true else product.availableVariants.isEmpty()
        )
        slot<TextView>("promoBanner")?.let { label ->
            label.setVisible(promoConfig != null)
            promoConfig?.let {
                label.text = it.text
                label.setTextColor(it.textColorInt)
                label.setBackgroundColor(it.backgroundColorInt)
            }
        }
    }
}
