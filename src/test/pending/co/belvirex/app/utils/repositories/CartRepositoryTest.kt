package co.belvirex.app.utils.repositories

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.repositories.cart.CartRepository
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    private val product = Storefront.Product(ID("gid://shopify/Product/1")).setTitle("Dress").setHandle("dress")
    private val small = Storefront.ProductVariant(ID("gid://shopify/ProductVariant/11")).setTitle("S")
    private val large = Storefront.ProductVariant(ID("gid://shopify/ProductVariant/12")).setTitle("L")

    @After
    fun clearCart() = CartRepository.clear()

    @Test
    fun addingTheSameVariantMergesItsCountAndAnotherVariantAddsALine() {
        CartRepository.addProduct(CartItem(product, small, count = 1))
        CartRepository.addProduct(CartItem(product, small, count = 2))
        CartRepository.addProduct(CartItem(product, large, count = 1))

        assertEquals(listOf(3, 1), CartRepository.products.map { it.count })
        assertEquals(4, CartRepository.itemsCount)
    }

    @Test
    fun clearingEmptiesTheCountsToo() {
        CartRepository.addProduct(CartItem(product, small, count = 2))

        CartRepository.clear()

        assertEquals(0, CartRepository.itemsCount)
    }
}
