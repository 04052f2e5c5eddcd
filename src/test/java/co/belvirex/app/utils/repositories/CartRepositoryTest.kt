/*
 * Checks the shared CartRepository object: adding a line for a variant that is already in the cart
 * adds to its count, a different variant adds a new line, and clear resets the total. The
 * repository's state outlives each test, so clearCart empties it after every test and the next one
 * starts from an empty cart.
 */
package co.belvirex.app.utils.repositories

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.repositories.cart.CartRepository
import com.shopify.buy3.Storefront
import com.google.gson.JsonParser
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartRepositoryTest {

    /**
     * Fixtures are built from JSON through the Storefront constructors that take a JsonObject.
     * small and large share the product and the price and differ only in variant id and title, so
     * only the variant decides whether two lines merge.
     */
    private val product = Storefront.Product(json("""{"id":"gid://shopify/Product/1","title":"Dress","handle":"dress"}"""))
    private val small = Storefront.ProductVariant(json("""{"id":"gid://shopify/ProductVariant/11","title":"S","priceV2":{"amount":"20.0","currencyCode":"USD"}}"""))
    private val large = Storefront.ProductVariant(json("""{"id":"gid://shopify/ProductVariant/12","title":"L","priceV2":{"amount":"20.0","currencyCode":"USD"}}"""))

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    /**
     * Without this, lines added by one test would still be in the cart when the next test runs.
     */
    @After
    fun clearCart() = CartRepository.clear()

    @Test
    fun addingTheSameVariantMergesItsCountAndAnotherVariantAddsALine() {
        CartRepository.addProduct(CartItem(product, small, count = 1))
        CartRepository.addProduct(CartItem(product, small, count = 2))
        CartRepository.addProduct(CartItem(product, large, count = 1))

        // Worked case: small is added with 1 and then 2, which merge into one line of 3. large
        // adds its own line of 1. The counts come out in insertion order as [3, 1], and itemsCount
        // is 3 + 1 = 4.
        assertEquals(listOf(3, 1), CartRepository.products.map { it.count })
        assertEquals(4, CartRepository.itemsCount)
    }

    @Test
    fun theSameLineWithAnotherCountIsOneKeyInAHashSet() {
        val lines = hashSetOf(CartItem(product, small, count = 1))

        // The test expects CartItem's equals and hashCode to leave count out, so a line with count
        // 2 is found in a set that holds the same line with count 1.
        assertTrue(CartItem(product, small, count = 2) in lines)
    }

    @Test
    fun clearingEmptiesTheCountsToo() {
        CartRepository.addProduct(CartItem(product, small, count = 2))

        CartRepository.clear()

        // The test expects the total to drop to 0 along with the lines, not to keep the 2 that was
        // added.
        assertEquals(0, CartRepository.itemsCount)
    }
}
