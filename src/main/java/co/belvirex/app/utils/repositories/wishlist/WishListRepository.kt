/*
 * Saves wish-list entries as a JSON array in a private preferences file and keeps them in an
 * in-memory list, which getItems fills from storage on first use. Each change builds a new list
 * and passes it to saveItems. saveItems replaces the cache and queues the disk write, so later
 * reads see the change before the disk does. The suspend methods do their list work on
 * Dispatchers.IO, while getProducts and clearData run on the caller's thread.
 */
package co.belvirex.app.utils.repositories.wishlist

import android.content.Context
import android.content.SharedPreferences
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.main.utils.MenuDestination
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.exceptions.NoVariantsToRemoveFromWishlistException
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.pokos.ProductWithVariantId
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The wish list of the signed-in user, kept on the device as product and variant raw ids, newest
 * first and at most MAX_WISH_LIST_ITEMS long. The cached ids answer lookups; every change is
 * written through to storage. A logout clears both.
 */
object WishListRepository : WishListRepositoryInterface {

    private const val PREFERENCES_NAME = "wish_list"
    private const val WISH_LIST_ITEMS_KEY = "wish_list_items"

    /**
     * The serialized names make up the stored JSON, so renaming them leaves earlier saved lists
     * read back with those fields missing.
     */
    private class WishListItem(
        @SerializedName("product_id") @Expose val productRawId: String,
        @SerializedName("variant_id") @Expose val variantRawId: String
    )

    private val gson by lazy { Gson() }

    private val preferences: SharedPreferences
        get() = BelvirexBaseApplication.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**
     * Null until the first refresh or change.
     */
    private var cachedItems: List<WishListItem>? = null

    /**
     * Any menu entry that resolves to WISH_LIST turns this on, and a missing configuration,
     * settings or menu gives false through the == true comparison.
     */
    override val isWishListEnabled: Boolean
        get() = BelvirexConfiguration.app?.settings?.menu
            ?.any { MenuDestination.fromString(it.type, it.destination) == MenuDestination.WISH_LIST } == true

    override suspend fun refreshCachedWishlistVariantsIds() {
        withContext(Dispatchers.IO) {
            // Replaces the cache with what storage holds, whether or not it was loaded already.
            cachedItems = readItems()
        }
    }

    /**
     * A variant already in the list moves to the front instead of being added twice.
     */
    override suspend fun addItemToWishList(variantRawId: String, product: Storefront.Product) {
        val item = WishListItem(RawIdHelper.rawId(product), variantRawId)
        withContext(Dispatchers.IO) {
            // Duplicates are found by variant, so two variants of one product can both stay: with
            // [v2, v1, v3], adding v1 gives [v1, v2, v3].
            val items = listOf(item) + getItems().filter { it.variantRawId != variantRawId }
            // Entries past the limit drop off the end, which holds the oldest ones.
            saveItems(items.take(ShopifyConstants.MAX_WISH_LIST_ITEMS))
        }
    }

    override suspend fun removeProductFromWishList(product: Storefront.Product) {
        val productRawId = RawIdHelper.rawId(product)
        withContext(Dispatchers.IO) {
            val items = getItems()
            val remainingItems = items.filter { it.productRawId != productRawId }
            // An unchanged size means no entry had this product.
            if (remainingItems.size == items.size) {
                throw NoVariantsToRemoveFromWishlistException()
            }
            saveItems(remainingItems)
        }
    }

    override suspend fun checkInList(productRawId: String): Boolean {
        return withContext(Dispatchers.IO) {
            getItems().any { it.productRawId == productRawId }
        }
    }

    /**
     * Products that no longer exist are left out.
     */
    override fun getProducts(success: (List<ProductWithVariantId>) -> Unit, failure: (Throwable) -> Unit) {
        // May read storage on the caller's thread while the cache is still null.
        val items = getItems()
        if (items.isEmpty()) {
            success(listOf())
            return
        }

        // Results are matched back to the stored entries, so the saved order is kept and each
        // entry keeps its own variant, even for a product listed twice.
        ShopifyProductsDataSource.findProductsById(items.map { RawIdHelper.toProductId(it.productRawId) }, { products ->
            success(items.mapNotNull { item ->
                products.find { RawIdHelper.rawId(it) == item.productRawId }?.let { ProductWithVariantId(it, item.variantRawId) }
            })
        }, failure)
    }

    override fun clearData() {
        cachedItems = null
        // Dropping the cache makes the next read load from storage, which no longer has the key.
        preferences.edit().remove(WISH_LIST_ITEMS_KEY).apply()
    }

    private fun getItems(): List<WishListItem> = cachedItems ?: readItems().also { cachedItems = it }

    private fun saveItems(items: List<WishListItem>) {
        cachedItems = items
        // apply queues the disk write, and the cache set first serves reads in the meantime.
        preferences.edit().putString(WISH_LIST_ITEMS_KEY, gson.toJson(items)).apply()
    }

    private fun readItems(): List<WishListItem> {
        val json = preferences.getString(WISH_LIST_ITEMS_KEY, null) ?: return listOf()
        // orEmpty covers Gson returning null, which it does for stored JSON null.
        return gson.fromJson<List<WishListItem>>(json, object : TypeToken<List<WishListItem>>() {}.type).orEmpty()
    }
}
