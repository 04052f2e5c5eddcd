/*
 * Passes the product and the option selection map straight to the mapper's inline option loading
 * and returns its payload unchanged.
 */
package co.belvirex.app.productdetails.utils.helpers

import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import com.shopify.buy3.Storefront

internal suspend fun PDPBlockViewMapper.loadInlineOptionsForPayload(
    product: Storefront.Product,
    productOptionsSelectionMap: Map<String, Int?>
): PDPPayload.InlineProductOptionsLoaded = loadInlineOptions(product, productOptionsSelectionMap)
