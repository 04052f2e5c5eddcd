package co.belvirex.app.utils.helpers

import android.util.Base64
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.extensions.asFullProductId
import com.shopify.buy3.Storefront

object RawIdHelper : RawIdHelperInterface {

    private const val GLOBAL_ID_PREFIX = "gid://"

    override fun rawId(product: Storefront.Product): String = rawId(product.id.toString())

    override fun rawId(variant: Storefront.ProductVariant): String = rawId(variant.id.toString())

    override fun rawId(collection: Storefront.Collection): String = rawId(collection.id.toString())

    override fun rawId(checkout: Checkout): String = rawId(checkout.id)

    /**
     * The signed-in customer's raw id, which the user repository keeps beside the token.
     */
    override fun rawId(customer: Storefront.Customer): String = rawId(customer.id.toString())

    override fun toProductId(rawId: String): String = rawId.asFullProductId

    /**
     * The last path segment of the global id, without its query ("...Checkout/abc?key=k" gives
     * "abc"); an id that is not global is returned as it is.
     */
    private fun rawId(globalId: String): String {
        val decoded = if (globalId.startsWith(GLOBAL_ID_PREFIX)) globalId else decodeBase64(globalId)
        return decoded?.takeIf { it.startsWith(GLOBAL_ID_PREFIX) }
            ?.substringBefore("?")
            ?.substringAfterLast("/")
            ?: globalId
    }

    private fun decodeBase64(id: String): String? = try {
        String(Base64.decode(id, Base64.DEFAULT), Charsets.UTF_8)
    } catch (e: IllegalArgumentException) {
        null
    }
}
