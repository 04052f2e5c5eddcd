/*
 * Gives callers a payload-returning entry point to the mapper's dropdown loading, passing the
 * product, the option selection map and the options to show images for straight through.
 */
package co.belvirex.app.productdetails.utils.helpers

import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import com.shopify.buy3.Storefront

internal suspend fun PDPBlockViewMapper.loadDropdownOptionsForPayload(
    product: Storefront.Product,
    productOptionsSelectionMap: Map<String, Int?>,
    optionsToDisplayImagesInDropdown: List<String>
): PDPPayload.DropdownProductOptionsLoaded =
    loadDropdownOptions(product, productOptionsSelectionMap, optionsToDisplayImagesInDropdown)
