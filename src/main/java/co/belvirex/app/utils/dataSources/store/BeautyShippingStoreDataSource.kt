package co.belvirex.app.utils.dataSources.store

import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface

/**
 * Stores whose beauty products (tagged ShopifyConstants.BEAUTY_TAG) ship only within the United
 * States: a cart holding one can only ship there.
 */
abstract class BeautyShippingStoreDataSource(private val cartRepository: CartRepositoryInterface) : StoreDataSource {

    override fun validateShippingCountry(countryCode: String?): Boolean {
        if (countryCode == null) return true
        val hasBeautyProduct = cartRepository.products.any { item ->
            item.product.tags.orEmpty().any { it.equals(ShopifyConstants.BEAUTY_TAG, ignoreCase = true) }
        }
        return !hasBeautyProduct || countryCode.equals(DOMESTIC_COUNTRY, ignoreCase = true)
    }

    private companion object {
        const val DOMESTIC_COUNTRY = "US"
    }
}
