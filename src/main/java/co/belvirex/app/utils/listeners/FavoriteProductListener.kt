package co.belvirex.app.utils.listeners

import com.shopify.buy3.Storefront

interface FavoriteProductListener {
    /**
     * The favourite button of a product in a list was toggled to isFavorite.
     */
    fun onFavoriteClicked(isFavorite: Boolean, product: Storefront.Product, productVariant: Storefront.ProductVariant)
}
