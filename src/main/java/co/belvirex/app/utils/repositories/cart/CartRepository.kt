package co.belvirex.app.utils.repositories.cart

import android.content.Context
import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.cart.CartItemRep
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.dataSources.shopify.variants.ShopifyVariantsDataSource
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.shopify.buy3.Storefront
import java.math.BigDecimal

/**
 * The cart is kept on the device as a list of product and variant ids with their counts. Products
 * and variants are fetched again from Shopify when the cart is loaded, so prices follow the
 * selected currency and variants that no longer exist drop out.
 */
object CartRepository : CartRepositoryInterface {

    private const val PREFERENCES_NAME = "cart"
    private const val CART_ITEMS_KEY = "cart_items"

    private val gson by lazy { Gson() }

    private val preferences: SharedPreferences
        get() = BelvirexBaseApplication.instance.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)

    override val productsLiveData = MutableLiveData<List<CartItem>>()
    override val itemsCountLiveData = MutableLiveData<Int>()

    override var products: List<CartItem> = listOf()
        set(value) {
            field = value
            saveCartItems(value)
            productsLiveData.postValue(value)
            itemsCountLiveData.postValue(itemsCount)
        }

    override val itemsCount: Int
        get() = products.sumOf { it.count }

    override val subtotal: BigDecimal
        get() = products.fold(BigDecimal.ZERO) { subtotal, cartItem -> subtotal + cartItem.subtotal }

    /**
     * Loads the stored cart at start-up and after a currency change.
     */
    override fun initCart() {
        fetchCart()
    }

    /**
     * Rebuilds the stored lines from the variants Shopify returns. When the lookup fails the stored
     * cart is kept untouched for the next attempt.
     */
    override fun fetchCart() {
        val cartItemReps = readCartItems()
        if (cartItemReps.isEmpty()) {
            products = listOf()
            return
        }

        ShopifyVariantsDataSource.findVariantsById(cartItemReps.map { it.variantId }, { variants ->
            products = cartItemReps.mapNotNull { cartItemRep ->
                variants.find { it.id.toString() == cartItemRep.variantId }
                    ?.let { variant -> cartItemRep.asCartItem(variant.product, variant) }
            }
        }, {
            it.printStackTrace()
        })
    }

    /**
     * A line of the same product, variant and subscription gets the new count added to it;
     * anything else is appended as a new line.
     */
    override fun addProduct(cartItem: CartItem) {
        val existingItem = products.find { it == cartItem }
        products = if (existingItem == null) {
            products + cartItem
        } else {
            products.map { if (it === existingItem) it.copy(count = it.count + cartItem.count) else it }
        }
        AnalyticsHelper.logAddedToCart(cartItem)
    }

    /**
     * A count below one removes the line.
     */
    override fun updateQuantity(cartItem: CartItem, count: Int) {
        products = products.mapNotNull { if (it == cartItem) it.copy(count = count).takeIf { count > 0 } else it }
    }

    /**
     * The line moves to another variant of its product; when a line of that variant is already
     * there, the two become one.
     */
    override fun updateVariant(cartItem: CartItem, variant: Storefront.ProductVariant) {
        val updatedItem = cartItem.copy(variant = variant)
        val existingItem = products.find { it == updatedItem && it != cartItem }
        products = if (existingItem == null) {
            products.map { if (it == cartItem) updatedItem else it }
        } else {
            products.mapNotNull {
                when {
                    it === existingItem -> it.copy(count = it.count + cartItem.count)
                    it == cartItem -> null
                    else -> it
                }
            }
        }
    }

    /**
     * Each given item carries the count still in stock for its line. Lines with nothing left are
     * removed.
     */
    override fun updateOutOfStockQuantities(outOfStockItems: List<CartItem>) {
        products = products.mapNotNull { cartItem ->
            val outOfStockItem = outOfStockItems.find { it == cartItem } ?: return@mapNotNull cartItem
            cartItem.copy(count = outOfStockItem.count).takeIf { it.count > 0 }
        }
    }

    override fun clear() {
        products = listOf()
    }

    private fun saveCartItems(cartItems: List<CartItem>) {
        preferences.edit().putString(CART_ITEMS_KEY, gson.toJson(cartItems.map { it.getAsRep() })).apply()
    }

    private fun readCartItems(): List<CartItemRep> {
        val json = preferences.getString(CART_ITEMS_KEY, null) ?: return listOf()
        return gson.fromJson<List<CartItemRep>>(json, object : TypeToken<List<CartItemRep>>() {}.type).orEmpty()
    }
}
