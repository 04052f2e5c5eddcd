package co.belvirex.app.utils.extensions.shopify

import co.belvirex.app.models.productoption.LegacyProductOptionValue
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.equalsToAny
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository

import com.shopify.buy3.Storefront

import java.math.BigDecimal

/**
 * Sizes written like "1X", "2X", "3X" (or containing "plus") are plus sizes.
 */
private val plusSizeRegex = Regex("\\b([0-9]X|plus)\\b", RegexOption.IGNORE_CASE)

/**
 * Shopify image sizes go before the file extension: ".../shirt.jpg" at 500 becomes
 * ".../shirt_500x.jpg".
 */
private val imageExtensionRegex = Regex("\\.(jpe?g|png|gif|webp)(\\?|$)", RegexOption.IGNORE_CASE)

/**
 * The variant's price in the selected currency (the products query asks only for that currency's
 * price pairs), or its base price when the store sent no price pair.
 */
val Storefront.ProductVariant.currencyPrice: BigDecimal
    get() = selectedCurrencyPricePair()?.price?.amount?.let { BigDecimal(it) }
        ?: BigDecimal(priceV2.amount)

/**
 * The variant's compare-at price in the selected currency, or null when it has none.
 */
val Storefront.ProductVariant.currencyCompareAtPrice: BigDecimal?
    get() = selectedCurrencyPricePair()?.let { pair -> pair.compareAtPrice?.amount?.let { BigDecimal(it) } }
        ?: compareAtPriceV2?.amount?.let { BigDecimal(it) }

private fun Storefront.ProductVariant.selectedCurrencyPricePair(): Storefront.ProductVariantPricePair? {
    val selectedCurrency = MultiCurrencyRepository.getCurrentSelectedCurrency()
    return presentmentPrices?.edges?.map { it.node }?.firstOrNull { it.price?.currencyCode?.name == selectedCurrency }
}

/**
 * The variant's title, or null for the single variant Shopify names "Default Title".
 */
fun Storefront.ProductVariant.getSafeTitle(): String? =
    title?.takeUnless { it.equalsToAny("Default", "Default Title", ignoreCase = true) }

fun Storefront.ProductVariant.isPlusSize(): Boolean =
    selectedOptions?.any { plusSizeRegex.containsMatchIn(it.value.orEmpty()) } == true ||
        plusSizeRegex.containsMatchIn(title.orEmpty())

/**
 * A plus-size collection names itself so in its title or handle.
 */
val Storefront.Collection.isPlusSize: Boolean
    get() = plusSizeRegex.containsMatchIn(title.orEmpty()) || handle.orEmpty().contains("plus", ignoreCase = true)

/**
 * The collection's title without a leading filter word of the theme's product name format.
 */
fun Storefront.Collection.getFilteredTitle(): String {
    val filters = BelvirexConfiguration.themeOptions?.productNameFormat?.filterText.orEmpty()
    return filters.fold(title.orEmpty()) { filteredTitle, filter ->
        filteredTitle.replace(Regex(GetFormattedTitle(Regex.escape(filter)), RegexOption.IGNORE_CASE), "")
    }.trim()
}

fun Storefront.Collection.getProductsItems(): List<Storefront.Product> =
    products?.edges?.map { it.node }.orEmpty()

/**
 * The image URL asking the CDN for the given width; without a size, the transformed source.
 */
fun Storefront.Image.urlWithSize(size: Int?): String? {
    val source = transformedSrc ?: originalSrc ?: return null
    if (size == null) return source
    val extension = imageExtensionRegex.find(source) ?: return source
    return source.replaceRange(extension.range, "_${size}x" + extension.value)
}

/**
 * The variant's options without those the theme hides (matched by exact name).
 */
fun Storefront.ProductVariant.getAvailableSelectedOptions(): List<Storefront.SelectedOption> {
    val hiddenProductOptions = BelvirexConfiguration.themeOptions?.hiddenProductOptions.orEmpty()
    return selectedOptions.orEmpty().filter { !hiddenProductOptions.contains(it.name) }
}

/**
 * A plus-size picture says so in its alt text; its URL at the given size, or null for any other
 * picture.
 */
fun Storefront.Image.getPlusSizeImageUrl(imageSize: Int? = null): String? =
    if (plusSizeRegex.containsMatchIn(altText.orEmpty())) urlWithSize(imageSize) else null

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

/**
 * The values of this option that can be bought together with the other options already selected:
 * some variant for sale has the value and agrees with every other selected option.
 */
fun Storefront.ProductOption.getAvailableOptionValues(
    selectedOptions: List<Storefront.SelectedOption>,
    allVariants: List<Storefront.ProductVariant>
): List<String> {
    val otherSelectedOptions = selectedOptions.filter { it.name != name }
    return values.orEmpty().filter { value ->
        allVariants.any { variant ->
            variant.availableForSale == true &&
                variant.selectedOptions.orEmpty().any { it.name == name && it.value == value } &&
                otherSelectedOptions.all { selected ->
                    variant.selectedOptions.orEmpty().any { it.name == selected.name && it.value == selected.value }
                }
        }
    }
}

/**
 * The option's values for the option lists, each marked available when it is among
 * availableProductOptions and carrying the picture of the first variant that has it.
 */
fun Storefront.ProductOption.getProductOptionValuesList(
    availableProductOptions: List<String>,
    allVariants: List<Storefront.ProductVariant>
): List<LegacyProductOptionValue> = values.orEmpty().map { value ->
    val image = allVariants.firstOrNull { variant ->
        variant.selectedOptions.orEmpty().any { it.name == name && it.value == value }
    }?.image?.transformedSrc
    LegacyProductOptionValue(value = value, isAvailable = availableProductOptions.contains(value), image = image)
}
