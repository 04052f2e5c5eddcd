/*
 * Declares the shop fetch, answering with the shop or a Throwable.
 */
package co.belvirex.app.utils.dataSources.shopify.shop

import com.shopify.buy3.Storefront

interface ShopDataSourceInterface {
    fun fetchShop(success: (Storefront.Shop) -> Unit, failure: (Throwable) -> Unit)
}
