package co.belvirex.app.utils.extensions.shopify

import co.belvirex.app.models.productoption.LegacyProductOptionValue
import co.belvirex.app.utils.extensions.equalsToAny

import com.shopify.buy3.Storefront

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
 * A plus-size picture says so in its alt text; its URL at the given size, or null for any other
 * picture.
 */
fun Storefront.Image.getPlusSizeImageUrl(imageSize: Int? = null): String? =
    if (plusSizeRegex.containsMatchIn(altText.orEmpty())) urlWithSize(imageSize) else null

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
