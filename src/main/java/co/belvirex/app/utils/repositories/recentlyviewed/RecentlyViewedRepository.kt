package co.belvirex.app.utils.repositories.recentlyviewed

import android.content.Context
import android.content.SharedPreferences
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.extensions.shopify.firstVariant
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront

/**
 * The ids of the last MAX_RECENTLY_REVIEWED_ITEMS products opened, kept on the device, most recent
 * first. The products are fetched again from Shopify whenever the list is read.
 */
object RecentlyViewedRepository : RecentlyViewedRepositoryInterface {

    private const val PREFERENCES_NAME = "recently_viewed"
    private const val PRODUCT_IDS_KEY = "product_ids"

    private val gson by lazy { Gson() }

    private val preferences: SharedPreferences
        get() = BelvirexBaseApplication.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * A product viewed again moves to the front; the oldest falls off past the limit.
     */
    override fun saveItem(product: Storefront.Product) {
        val productId = product.id.toString()
        val productIds = listOf(productId) + readProductIds().filter { it != productId }
        preferences.edit()
            .putString(PRODUCT_IDS_KEY, gson.toJson(productIds.take(ShopifyConstants.MAX_RECENTLY_REVIEWED_ITEMS)))
            .apply()
    }

    /**
     * Products come back in viewing order, each with its first variant; products that no longer
     * exist or have no variant are left out.
     */
    override fun getItems(success: (List<ProductWithVariantId>) -> Unit, failure: (Throwable) -> Unit) {
        val productIds = readProductIds()
        if (productIds.isEmpty()) {
            success(listOf())
            return
        }

        ShopifyProductsDataSource.findProductsById(productIds, { products ->
            success(productIds.mapNotNull { productId ->
                products.find { it.id.toString() == productId }?.let { product ->
                    product.firstVariant?.let { ProductWithVariantId(product, RawIdHelper.rawId(it)) }
                }
            })
        }, failure)
    }

    private fun readProductIds(): List<String> {
        val json = preferences.getString(PRODUCT_IDS_KEY, null) ?: return listOf()
        return gson.fromJson<List<String>>(json, object : TypeToken<List<String>>() {}.type).orEmpty()
    }
}
