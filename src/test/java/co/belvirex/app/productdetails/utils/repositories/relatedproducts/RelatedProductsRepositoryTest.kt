package co.belvirex.app.productdetails.utils.repositories.relatedproducts

import android.os.Looper
import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.utils.dataSources.shopify.helper.ShopifyHelper
import com.google.gson.JsonParser
import com.shopify.buy3.Storefront
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The product page's related products: Nosto's recommendations (the stand-in at the nosto_api_url
 * setting) looked up in the stand-in shop.
 */
@RunWith(RobolectricTestRunner::class)
class RelatedProductsRepositoryTest {

    @Test
    fun theProductsBoughtTogetherWithAProductComeFromTheShop() {
        ShopifyHelper.setupClient(RuntimeEnvironment.getApplication())
        val dress = Storefront.Product(JsonParser.parseString("""{"id":"gid://shopify/Product/1"}""").asJsonObject)
        var related: List<Storefront.Product>? = null

        // As the product page asks, on the main thread.
        CoroutineScope(Dispatchers.Main).launch {
            related = RelatedProductsRepository().getRelatedProducts(dress, NostoRelationship.BOUGHT_TOGETHER)
        }
        val end = System.currentTimeMillis() + 10_000
        while (related == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // The knit top was ordered with the linen dress and is new like it; the trousers are new too.
        assertEquals(listOf("ribbed-knit-top", "wide-leg-trousers"), related?.map { it.handle })
    }
}
