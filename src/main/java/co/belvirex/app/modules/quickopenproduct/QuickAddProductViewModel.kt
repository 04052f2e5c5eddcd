package co.belvirex.app.modules.quickopenproduct

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.extensions.shopify.availableVariants
import com.shopify.buy3.Storefront.Collection
import com.shopify.buy3.Storefront.Product

/**
 * The quick-open sheet of a product in a grid: it opens on the product's first available variant,
 * and Done adds the variant selected to the cart.
 */
class QuickAddProductViewModel : QuickOpenProductViewModel() {

    /**
     * Only the first call counts, so the selection survives the sheet being recreated.
     */
    fun init(product: Product, collection: Collection?) {
        if (productLiveData.value != null) return
        this.collection = collection
        setupProduct(product)
        updateSelectedVariant(product, product.availableVariants.firstOrNull())
    }

    /**
     * Options that match no variant, or a variant sold out, add nothing.
     */
    fun onDoneClicked() {
        val product = productLiveData.value ?: return
        val variant = selectedVariant?.takeIf { it.availableForSale == true } ?: return
        cartRepository.addProduct(CartItem(product, variant))
        updateCartEvent.call()
    }
}
