package co.belvirex.app.utils.repositories.cart

import androidx.lifecycle.LiveData
import co.belvirex.app.models.cart.CartItem
import com.shopify.buy3.Storefront
import java.math.BigDecimal

/**
 * The cart of the app: its lines, stored on the device, and their totals.
 */
interface CartRepositoryInterface {
    val productsLiveData: LiveData<List<CartItem>>
    val itemsCountLiveData: LiveData<Int>

    /**
     * Every assignment is stored and posted to both LiveData.
     */
    var products: List<CartItem>

    /**
     * The number of units, all lines together.
     */
    val itemsCount: Int
    val subtotal: BigDecimal

    fun initCart()
    fun fetchCart()
    fun addProduct(cartItem: CartItem)
    fun updateQuantity(cartItem: CartItem, count: Int)
    fun updateVariant(cartItem: CartItem, variant: Storefront.ProductVariant)
    fun updateOutOfStockQuantities(outOfStockItems: List<CartItem>)
    fun clear()
}
