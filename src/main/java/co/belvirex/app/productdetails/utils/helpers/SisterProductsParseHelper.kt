/*
 * Builds a list of sister products for a Shopify Storefront product from its metafields, checks
 * whether that list is usable, and turns it into an inline option view item. Parsing needs a
 * "size_designation" metafield naming the product's own type, and returns an empty list without
 * one. Other metafields whose key maps to a SisterProductType and whose value is not blank become
 * non-designated entries. The designated entry goes last. areSisterProductsValid and
 * buildInlineProductOptionItem then take that list, the latter marking the designated entry as
 * selected.
 */
package co.belvirex.app.productdetails.utils.helpers

import co.belvirex.app.R
import co.belvirex.app.productdetails.models.SisterProduct
import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.enums.SisterProductType
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.shopify.getMetafieldsObjects
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository

import com.shopify.buy3.Storefront

object SisterProductsParseHelper {
    fun parseFromProductMetafields(product: Storefront.Product): List<SisterProduct> {
        val metafields = product.getMetafieldsObjects()

        val sisterProducts = mutableListOf<SisterProduct>()

        // A missing metafield, a null value or a null from fromName all end the parse with an
        // empty list. The designated entry carries no value.
        val designatedSisterProduct = metafields
            .firstOrNull { it.key == "size_designation" }
            ?.value
            ?.let(SisterProductType::fromName)
            ?.let { SisterProduct(it, true, null) }
            ?: return emptyList()

        // Non-designated entries keep the order of the metafields.
        metafields.forEach { metafield ->
            val key = metafield.key
            val type = SisterProductType.fromMetafieldKey(key)
            val value = metafield.value
            if (type != null && !value.isNullOrBlank()) {
                sisterProducts.add(
                    SisterProduct(type, false, value)
                )
            }
        }

        // An entry with the same name as the designated one is dropped before the designated one
        // is appended. For example, if the metafields give entries [MISSES, A] and the designation
        // is MISSES, the result is [A, MISSES (designated)].
        return sisterProducts
            .filter { it.name != designatedSisterProduct.name }
            .plus(designatedSisterProduct)
    }

    // Valid when a designated product is present, unless it is MISSES and there are no other sister products
    fun areSisterProductsValid(sisterProducts: List<SisterProduct>): Boolean {
        // For example, a list holding only a designated MISSES entry is invalid, while a
        // designated MISSES with one other entry is valid.
        val designatedProduct = sisterProducts.firstOrNull { it.isDesignated }
        val otherProducts = sisterProducts.filter { !it.isDesignated }

        return designatedProduct != null &&
                !(designatedProduct.type == SisterProductType.MISSES && otherProducts.isEmpty())
    }

    fun buildInlineProductOptionItem(sisterProducts: List<SisterProduct>): ProductOptionInlineViewItem {
        // The merchant accent colour is used when configured and convertible; otherwise black is
        // used.
        val themeColor = BelvirexConfiguration.getMerchantThemeAccent()?.asColor
            ?: ResourceRepository.getColorInt(R.color.black)

        return ProductOptionInlineViewItem(
            name = ResourceRepository.getString(R.string.select_size_range),
            productOptionType = ProductOptionType.SISTER_PRODUCT,
            values = sisterProducts.map {
                // Every value is marked purchasable, and only the designated entry starts
                // selected.
                ProductOptionValueInlineViewItem(
                    name = it.name,
                    isSelected = it.isDesignated,
                    isAvailableForPurchase = true,
                    colorInt = themeColor,
                )
            },
        )
    }
}
