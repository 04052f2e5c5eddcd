package co.belvirex.app.utils.extensions.shopify

import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository

import com.shopify.buy3.Storefront

import java.math.BigDecimal

/**
 * The variant's price in the selected currency (the products query asks only for that currency's
 * price pairs), or its base price when the store sent no price pair.
 */
val Storefront.ProductVariant.currencyPrice: BigDecimal
    get() = selectedCurrencyPricePair()?.price?.amount?.let { BigDecimal(it) }
        ?: BigDecimal(priceV2.amount)

/**
 * The variant's compare-at price in the selected currency (its base one when the store sent no
 * price pair), or null when it has none.
 */
val Storefront.ProductVariant.currencyCompareAtPrice: BigDecimal?
    get() {
        val pricePair = selectedCurrencyPricePair()
        val compareAtPrice = if (pricePair != null) pricePair.compareAtPrice else compareAtPriceV2
        return compareAtPrice?.amount?.let { BigDecimal(it) }
    }

private fun Storefront.ProductVariant.selectedCurrencyPricePair(): Storefront.ProductVariantPricePair? {
    val selectedCurrency = MultiCurrencyRepository.getCurrentSelectedCurrency()
    return presentmentPrices?.edges?.map { it.node }?.firstOrNull { it.price?.currencyCode?.name == selectedCurrency }
}

/**
 * The collection's title without a leading filter word of the theme's product name format.
 */
fun Storefront.Collection.getFilteredTitle(): String {
    val filters = BelvirexConfiguration.themeOptions?.productNameFormat?.filterText.orEmpty()
    return filters.fold(title.orEmpty()) { filteredTitle, filter ->
        filteredTitle.replace(Regex(GetFormattedTitle(Regex.escape(filter)), RegexOption.IGNORE_CASE), "")
    }.trim()
}

/**
 * The variant's options without those the theme hides (matched by exact name).
 */
fun Storefront.ProductVariant.getAvailableSelectedOptions(): List<Storefront.SelectedOption> {
    val hiddenProductOptions = BelvirexConfiguration.themeOptions?.hiddenProductOptions.orEmpty()
    return selectedOptions.orEmpty().filter { !hiddenProductOptions.contains(it.name) }
}

/**
 * The picture's URL for a product page: opened from a plus-size collection of a store that has
 * plus-size pictures, only those are kept (others give null).
 */
fun Storefront.Image.getImageUrl(isFromPlusSizeCollection: Boolean): String? =
    if (isFromPlusSizeCollection && ShopifyStoreRepository.isFashionNova()) getPlusSizeImageUrl() else urlWithSize(null)

/**
 * The variant with this raw (or global) id; without one, the first variant when fallback is
 * asked for, else null.
 */
fun List<Storefront.ProductVariant>.getFirstById(variantId: String?, fallbackToFirstAvailable: Boolean): Storefront.ProductVariant? =
    firstOrNull { variantId != null && (RawIdHelper.rawId(it) == variantId || it.id.toString() == variantId) }
        ?: if (fallbackToFirstAvailable) firstOrNull() else null
