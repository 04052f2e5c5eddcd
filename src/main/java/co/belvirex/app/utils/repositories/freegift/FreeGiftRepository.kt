/*
 * Adds a free gift to the cart and the checkout for matching discount codes, then applies the
 * code. The offer table is read from the configured integrations on every call, so a changed
 * configuration counts at once. addFreeGiftDiscountCode chains four steps, each needing the one
 * before: find the gift variant, add it to the cart, push the whole cart to the checkout, apply
 * the code.
 */
package co.belvirex.app.utils.repositories.freegift

import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.checkout.Checkout
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.dataSources.shopify.variants.ShopifyVariantsDataSource
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.checkout.CheckoutRepository

/**
 * Discount codes that come with a free gift, from the "free_gift" integration of the app settings:
 * `{"name": "free_gift", "enabled": true, "offers": [{"code": "...", "variantId": "gid://..."}]}`.
 * The gift goes into the cart and the checkout before the code is applied, so the code finds it.
 */
object FreeGiftRepository {

    private const val INTEGRATION_NAME = "free_gift"

    fun shouldAddFreeGift(discountCode: String): Boolean = giftVariantId(discountCode) != null

    fun addFreeGiftDiscountCode(
        discountCode: String,
        checkout: Checkout,
        success: (Checkout) -> Unit,
        failure: (Exception) -> Unit
    ) {
        // An unknown code or a disabled integration fails at once, with no request made.
        val variantId = giftVariantId(discountCode) ?: return failure(IllegalArgumentException("No free gift for $discountCode"))
        // A Throwable from the variant lookup that is not an Exception is wrapped in one so
        // failure can take it.
        ShopifyVariantsDataSource.findVariantsById(listOf(variantId), { variants ->
            val variant = variants.firstOrNull()
                ?: return@findVariantsById failure(IllegalStateException("Free gift $variantId not found"))
            CartRepository.addProduct(CartItem(variant.product, variant, isFreeGift = true))
            // The checkout's lines are replaced by the whole cart, and the code is applied to the
            // id of the checkout this update returns.
            CheckoutRepository.checkoutDataSource.updateCheckoutItems(checkout.id, CartRepository.products, { updated ->
                CheckoutRepository.checkoutDataSource.applyDiscount(discountCode, updated.id, success, failure)
            }, failure)
        }, { failure(it as? Exception ?: Exception(it)) })
    }

    /**
     * The integration name and the offer code both match ignoring case, so "SAVE10" finds an offer
     * listed as "save10"; the first match wins and non-object entries are skipped.
     */
    private fun giftVariantId(discountCode: String): String? {
        val integration = BelvirexConfiguration.app?.settings?.integrations
            ?.filter { it.isJsonObject }?.map { it.asJsonObject }
            ?.firstOrNull { it.get("name")?.asString.equals(INTEGRATION_NAME, ignoreCase = true) }
            ?.takeIf { it.get("enabled")?.asBoolean == true }
        return integration?.getAsJsonArray("offers")
            ?.filter { it.isJsonObject }?.map { it.asJsonObject }
            ?.firstOrNull { it.get("code")?.asString.equals(discountCode, ignoreCase = true) }
            ?.get("variantId")?.asString
    }
}
