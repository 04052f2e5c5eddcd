/*
 * Option value tied to one Storefront.Product, with an optional image URL; ColoredProductOption
 * holds these.
 */
package co.belvirex.app.models.productoption

import com.shopify.buy3.Storefront

data class ColoredProductOptionValue constructor(
    override val name: String,
    val product: Storefront.Product,
    val imageUrl: String?
) : ProductOptionValue(name)
