package co.belvirex.app.utils.repositories.wishlist

import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.shopify.buy3.Storefront

interface WishListRepositoryInterface {
    /**
     * True when the side menu offers the wish list.
     */
    val isWishListEnabled: Boolean

    suspend fun refreshCachedWishlistVariantsIds()

    suspend fun addItemToWishList(variantRawId: String, product: Storefront.Product)

    /**
     * Removes every variant of the product; throws NoVariantsToRemoveFromWishlistException when
     * none was in the list.
     */
    suspend fun removeProductFromWishList(product: Storefront.Product)

    suspend fun checkInList(productRawId: String): Boolean

    /**
     * The wish-listed products, newest first, each with its saved variant.
     */
    fun getProducts(success: (List<ProductWithVariantId>) -> Unit, failure: (Throwable) -> Unit)

    fun clearData()
}
