/*
 * Exercises WishListRepository's add, membership check, removal and reload from storage, all keyed
 * by the product's raw id as RawIdHelper derives it. The suspend calls run inside runBlocking.
 * clearData runs after each test to empty the shared list, so no test sees another test's entries.
 */
package co.belvirex.app.utils.repositories

import co.belvirex.app.utils.exceptions.NoVariantsToRemoveFromWishlistException
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WishListRepositoryTest {

    private val product = Storefront.Product(JsonParser.parseString("""{"id":"gid://shopify/Product/1","title":"Dress"}""").asJsonObject)
    /**
     * This is recomputed from product on each read. checkInList takes this raw id, not the full
     * gid string.
     */
    private val productRawId get() = RawIdHelper.rawId(product)

    @After
    fun clear() = WishListRepository.clearData()

    @Test
    fun anAddedProductIsInTheListUntilRemoved() = runBlocking {
        // "11" is the variant id passed along with the product.
        WishListRepository.addItemToWishList("11", product)
        assertTrue(WishListRepository.checkInList(productRawId))

        WishListRepository.removeProductFromWishList(product)
        assertFalse(WishListRepository.checkInList(productRawId))
    }

    @Test
    fun theListIsReadBackFromStorageAfterARefresh() = runBlocking {
        WishListRepository.addItemToWishList("11", product)

        // Refreshing reloads the cached ids from storage. A hit after the refresh shows the add
        // was persisted, not only held in memory.
        WishListRepository.refreshCachedWishlistVariantsIds()

        assertTrue(WishListRepository.checkInList(productRawId))
    }

    @Test
    fun removingAProductThatIsNotInTheListFails() {
        // With nothing stored, removal is expected to throw. runBlocking sits inside the lambda so
        // the exception leaves the suspend call and reaches assertThrows.
        assertThrows(NoVariantsToRemoveFromWishlistException::class.java) {
            runBlocking { WishListRepository.removeProductFromWishList(product) }
        }
    }
}
