/*
 * Extension properties and functions that turn Storefront products into the prices, images,
 * titles, tags, variant choices and option lists the app shows. Variants come through
 * variantsObjects, which unwraps the edges and sorts them by currencyPrice, so "first variant",
 * price and compareAtPrice all refer to the cheapest variant, and availableVariants and most
 * lookups build on that order. Store-specific rules are picked at call time from
 * ShopifyStoreRepository and BelvirexConfiguration.themeOptions, so the same product can format
 * differently per store. The legacy option flow runs getLegacyProductOptions, then
 * getOptionsWithAvailableOptionsValues, then getProductOptionsForVariants, and merges the
 * per-variant lists when no variant is given.
 */
package co.belvirex.app.utils.extensions.shopify

import co.belvirex.app.R
import co.belvirex.app.analytics.models.ProductAnalyticsModel
import co.belvirex.app.models.app.ProductWithVariant
import co.belvirex.app.models.productoption.LegacyProductOption
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.constants.VideoConstants
import co.belvirex.app.utils.enums.ProductTagTypes
import co.belvirex.app.utils.extensions.containsAny
import co.belvirex.app.utils.extensions.equalsToAny
import co.belvirex.app.utils.extensions.getFirstItemFromSplittedString
import co.belvirex.app.utils.extensions.styleCodeFromSku
import co.belvirex.app.utils.extensions.getTextBeforeDash
import co.belvirex.app.utils.extensions.kirillCustomTitle
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.removeGenderPrefix
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.pokos.ProductTagData
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository

import com.shopify.buy3.Storefront

import java.math.BigDecimal

/**
 * The list is rebuilt and re-sorted on every access, ascending by currencyPrice, and is null when
 * the product carries no variant edges.
 */
val Storefront.Product.variantsObjects: List<Storefront.ProductVariant>?
    get() {
        return variants?.edges?.map { edge ->
            edge.node
        }?.sortedBy {
            it.currencyPrice
        }
    }

/**
 * Keeps the price order of variantsObjects; an empty list, not null, when variants are absent.
 */
val Storefront.Product.availableVariants: List<Storefront.ProductVariant>
    get() {
        return variantsObjects?.filter {
            it.availableForSale
        } ?: emptyList()
    }

val Storefront.Product.variantsList: List<String>
    get() {
        return variantsObjects?.map { variant ->
            variant.title
        } ?: arrayListOf()
    }

/**
 * Reports the cheapest variant's price rather than a range: variants priced 30 and 20 give 20.
 */
val Storefront.Product.price: BigDecimal?
    get() {
        val firstVariant = variantsObjects?.firstOrNull()
        return firstVariant?.currencyPrice
    }

/**
 * Read from the same cheapest variant as price, so the two values always belong to one variant.
 */
val Storefront.Product.compareAtPrice: BigDecimal?
    get() {
        val firstVariant = variantsObjects?.firstOrNull()
        return firstVariant?.currencyCompareAtPrice
    }

val Storefront.Product.imagesObjects: List<Storefront.Image>
    get() {
        val imageObjects = images.edges.map { it.node }
        // When PDP blocks are enabled, the configured excluded alt texts win and the FIGS rule is
        // never reached; matching is a case-insensitive substring test on each image's alt text.
        return when {
            BelvirexConfiguration.themeOptions?.isPDPBlocksEnabled.orFalse() -> imageObjects.filter {
                !it.altText.containsAny(*BelvirexConfiguration.themeOptions?.excludedImageAltText.orEmpty().toTypedArray(), ignoreCase = true)
            }
            ShopifyStoreRepository.isFIGS() -> imageObjects.filter {
                !it.altText.containsAny(*ShopifyConstants.figsFilteredAltTags, ignoreCase = true)
            }
            else -> imageObjects
        }
    }

val Storefront.Product.shopUrl: String
    get() {
        return "${BelvirexConfiguration.shop?.primaryDomain?.url}/products/${handle}"
    }

val Storefront.Product.image: String?
    get() {
        // Because this reads imagesObjects, an image dropped by the alt-text filter can never
        // become the thumbnail.
        return imagesObjects.firstOrNull()?.transformedSrc
    }

val Storefront.Product.imagesUrls: List<String>
    get() {
        return imagesObjects.map { image ->
            image.transformedSrc
        }
    }

fun Storefront.Product.variantsRawIds(rawIdHelper: RawIdHelperInterface): List<String> {
    // Ids come out in the same price order as variantsObjects.
    return variantsObjects?.map {
        rawIdHelper.rawId(it)
    } ?: emptyList()
}

fun Storefront.Product.imageWithSize(size: Int): String? {
    return imagesObjects.firstOrNull()?.urlWithSize(size)
}

val Storefront.Product.firstVariant: Storefront.ProductVariant?
    get() {
        return variantsObjects?.firstOrNull()
    }

fun Storefront.Product.variantFromMatchingSelectedOptions(selectedOptions: List<Storefront.SelectedOption>): Storefront.ProductVariant? {
    // Returns the cheapest variant whose options cover every selected option; an empty
    // selectedOptions list matches the first variant.
    return variantsObjects?.firstOrNull { variant ->
        verifyVariantMatchesSelectedOptions(variant, selectedOptions)
    }
}

fun Storefront.Product.hasAvailableVariantFromMatchingSelectedOptions(selectedOptions: List<Storefront.SelectedOption>): Boolean {
    // Same test as variantFromMatchingSelectedOptions, but only sold-out-free variants count.
    return availableVariants.any { variant ->
        verifyVariantMatchesSelectedOptions(variant, selectedOptions)
    }
}

fun verifyVariantMatchesSelectedOptions(
    variant: Storefront.ProductVariant,
    selectedOptions: List<Storefront.SelectedOption>
): Boolean {
    // Counts the selected options found among the variant's options by exact name and value;
    // options the variant has beyond the selection are ignored. Example: selection Size=M,
    // Color=Red against a variant with Size=M, Color=Blue matches 1 of 2, so the result is false.
    val matchedOptions = selectedOptions.filter { selectedOption ->
        variant.getAvailableSelectedOptions().any { variantOption ->
            variantOption.name == selectedOption.name &&
                    variantOption.value == selectedOption.value
        }
    }
    return matchedOptions.size == selectedOptions.size
}

fun List<Storefront.Product>.asProductWithVariantList(): List<ProductWithVariant> {
    // Each product is paired with its cheapest variant, or null when it has none.
    return this.map { product ->
        ProductWithVariant(product, product.variantsObjects?.firstOrNull())
    }
}

fun Storefront.Product.getProductNameWithVendor(isVendorEnabled: Boolean): String {
    // Vendor "Acme" and title "Tee" give "Acme - Tee" when the vendor is enabled.
    val vendorPrefix = if (isVendorEnabled) "${vendor} - " else ""
    return vendorPrefix + getFormattedTitle()
}

fun Storefront.Product.getFormattedTitle(): String {
    // A configured custom title plus a present metafield returns the metafield value as is,
    // skipping every formatting rule below.
    if (BelvirexConfiguration.themeOptions?.customProductTitle != null && metafield != null) {
        return metafield.value
    }

    return if (BelvirexConfiguration.themeOptions?.isPDPBlocksEnabled.orFalse()) {
        val productNameFormat = BelvirexConfiguration.themeOptions?.productNameFormat

        var productTitle = title
        productNameFormat?.filterText?.let { filters ->
            if (filters.isNotEmpty()) {
                // Keeps only the text following any of the filter words
                val regexPattern = "(?<=(${filters.joinToString("|") { Regex.escape(it) }})).*"
                val regex = Regex(regexPattern, RegexOption.IGNORE_CASE)
                // When no filter word occurs the title stays unchanged; with filter "by", "Top by
                // North" becomes "North" after trimming.
                regex.find(productTitle)?.let { match ->
                    productTitle = match.value.trim()
                }
            }
        }
        productNameFormat?.splitOn?.let { splitOn ->
            if (splitOn.isNotBlank()) {
                // splitOn is placed into the pattern as a regex, and only its first occurrence,
                // with the spaces around it, becomes a line break: "-" turns "Tee - Blue" into
                // "Tee\nBlue".
                val regex = Regex("\\s*$splitOn\\s*")
                productTitle = productTitle.replaceFirst(regex, "\n").trim()
            }
        }
        productTitle
    } else {
        getLegacyFormattedTitle(title)
    }
}

/**
 * Used only when PDP blocks are off; the FIGS check comes before the Kirill one.
 */
private fun getLegacyFormattedTitle(title: String) = when {
    ShopifyStoreRepository.isFIGS() -> title.removeGenderPrefix()
    ShopifyStoreRepository.isKirill() -> title.kirillCustomTitle()
    else -> title
}

fun Storefront.Product.itemUrl(domain: String): String {
    // Always uses the https scheme with a caller-supplied domain, unlike shopUrl, which reads the
    // configured primary domain.
    return "https://${domain}/products/${handle}"
}

fun Storefront.Product.filterValidProductOptions(): List<Storefront.ProductOption> {
    val isKappa = ShopifyStoreRepository.isKappa()

    // For Kappa, the option named exactly "Style Number" is dropped, so it never reaches the
    // legacy option lists built from this result.
    return if (isKappa) {
        options.filter { option ->
            option.name != "Style Number"
        }
    } else {
        options
    }
}

fun Storefront.Product.getProductTagData(): ProductTagData? {
    // Each tag type maps to a label, text color and background; NONE yields null, meaning no tag
    // is drawn.
    return when (getTagType()) {
        ProductTagTypes.CLEARANCE_TAG -> ProductTagData(
            R.string.clearance_tag,
            R.color.white,
            R.drawable.bg_right_rounded_tag_red
        )
        ProductTagTypes.FINAL_SALE_TAG -> ProductTagData(
            R.string.final_sale,
            R.color.price_red,
            R.drawable.bg_right_rounded_tag_gray
        )
        else -> null
    }
}

val Storefront.Product.showClearanceTag: Boolean
    get() {
        // The tag match is exact and case-sensitive, and it only applies to the DressBarn store.
        return tags.contains("Clearance") && ShopifyStoreRepository.isDressBarn()
    }

val Storefront.Product.showFinalSaleTag: Boolean
    get() {
        // Since && binds tighter than ||, the "final sale" tag counts for every store, while
        // "FINALSALE" counts only for Jluxlabel.
        return tags.contains("final sale") || tags.contains("FINALSALE") && ShopifyStoreRepository.isJluxlabel()
    }

fun Storefront.Product.getTagType(): ProductTagTypes {
    // A product that qualifies for both tags shows the clearance tag.
    return when {
        showClearanceTag -> ProductTagTypes.CLEARANCE_TAG
        showFinalSaleTag -> ProductTagTypes.FINAL_SALE_TAG
        else -> ProductTagTypes.NONE
    }
}

fun Storefront.Product.getCanonicalTag(): String? {
    // Returns the whole matching tag, prefix included, from the first tag containing "canonical:"
    // anywhere.
    return tags.firstOrNull { tag -> tag.contains("canonical:") }
}

fun Storefront.Product.toProductAnalyticsModel(): ProductAnalyticsModel {
    // The analytics price is the cheapest variant's price and is null when the product has no
    // variants.
    return ProductAnalyticsModel(
        RawIdHelper.rawId(this),
        title,
        productType,
        price,
        handle
    )
}

fun Storefront.Product.getLegacyProductOptions(
    variant: Storefront.ProductVariant?,
    productOptions: List<LegacyProductOption>?
): List<LegacyProductOption> {
    var options = getOptionsWithAvailableOptionsValues(variant, productOptions)
    // For Journelle the color option is removed, matching its name without regard to case.
    if (ShopifyStoreRepository.isJournelle()) {
        options = options.filter {
            it.name?.lowercase() != "color"
        }
    }
    // Options with a single value are preselected by setting selectionIndex to 0 on the same
    // objects that are returned.
    options.filter {
        it.values.size == 1
    }.forEach {
        it.selectionIndex = 0
    }
    return options
}

fun Storefront.Product.getProductOptionsFromSelectedOptions(variant: Storefront.ProductVariant): List<LegacyProductOption> {
    // Options are built without earlier selections, then each option named in the variant gets the
    // position of the variant's value; a value not in the list stores -1, and options filtered out
    // earlier are skipped. isSelected flags stay as built, since no current selection was passed
    // in.
    val options = getLegacyProductOptions(variant, null)
    for (selectedOption in variant.selectedOptions) {
        val productOption = options.firstOrNull {
            it.name == selectedOption.name
        }
        val index = productOption?.values?.indexOfFirst {
            it.value == selectedOption.value
        }

        productOption?.selectionIndex = index
    }

    return options
}

fun Storefront.Product.getOptionsWithAvailableOptionsValues(
    selectedVariant: Storefront.ProductVariant?,
    currentOptions: List<LegacyProductOption>?
): List<LegacyProductOption> {
    return if (selectedVariant != null) {
        getProductOptionsForSelectedVariant(selectedVariant, currentOptions)
    } else {
        getProductOptionsForAllVariants(currentOptions)
    }
}

fun Storefront.Product.getProductOptionsForSelectedVariant(
    selectedVariant: Storefront.ProductVariant,
    currentOptions: List<LegacyProductOption>?
): List<LegacyProductOption> {
    // The single variant is wrapped in a list and its one resulting option list is taken.
    return getProductOptionsForVariants(listOf(selectedVariant), currentOptions).first()
}

fun Storefront.Product.getProductOptionsForAllVariants(
    currentOptions: List<LegacyProductOption>?
): List<LegacyProductOption> {
    // Builds option lists for every variant and merges them into one list per option name; empty
    // when the product has no variants.
    return variantsObjects?.let {
        val productOptionsForVariants = getProductOptionsForVariants(it, currentOptions)
        getProductOptionsForAvailableOptions(productOptionsForVariants)
    } ?: emptyList()
}

fun Storefront.Product.getProductOptionsForVariants(
    variants: List<Storefront.ProductVariant>,
    currentOptions: List<LegacyProductOption>?
): List<List<LegacyProductOption>> {
    // Value availability is always judged against the product's full variant list, whatever subset
    // is being mapped.
    val allVariants: List<Storefront.ProductVariant> = variantsObjects ?: return emptyList()
    return variants.map { variant ->
        val selectedOptions: List<Storefront.SelectedOption> = variant.getAvailableSelectedOptions()
        filterValidProductOptions().map { productOption ->
            val availableProductOptions = productOption.getAvailableOptionValues(selectedOptions, allVariants)
            // Earlier selections are carried over by option name, but a value is marked selected
            // only when it sits at that index and is available, so a previously chosen value that
            // became unavailable is not marked.
            val currentOptionSelectionIndex: Int? =
                currentOptions?.firstOrNull { it.name == productOption.name }?.selectionIndex
            val legacyOptions = productOption.getProductOptionValuesList(availableProductOptions, allVariants).apply {
                this.forEachIndexed { index, option ->
                    option.isSelected = currentOptionSelectionIndex != null && index == currentOptionSelectionIndex && option.isAvailable
                }
            }
            LegacyProductOption(productOption.name, legacyOptions, currentOptionSelectionIndex)
        }
    }
}

private fun getProductOptionsForAvailableOptions(productsOptionForVariants: List<List<LegacyProductOption>>): List<LegacyProductOption> {
    // Option names are collected across all per-variant lists, keeping the order in which they
    // first appear.
    val optionNames = productsOptionForVariants.flatMap { productOptions ->
        productOptions.mapNotNull { legacyOptions ->
            legacyOptions.name
        }
    }.distinct()
    return optionNames.map { optionName ->
        val legacyOptionValues = productsOptionForVariants.flatMap { productOptions ->
            productOptions.firstOrNull {
                it.name == optionName
            }?.values.orEmpty()
        }.toMutableList()
        // If any copy of a value is available, every copy is marked available: Size "M" available
        // for one variant but not another ends up available. Availability is unified before
        // distinct() runs, and the merged option starts with no selection.
        legacyOptionValues.map {
            it.value
        }.distinct().forEach { distinctOptionValue ->
            legacyOptionValues.filter {
                it.value == distinctOptionValue
            }.also { legacyOptions ->
                val isAvailable = legacyOptions.any { it.isAvailable }
                legacyOptions.forEach { option ->
                    option.isAvailable = isAvailable
                }
            }
        }

        LegacyProductOption(optionName, legacyOptionValues.distinct(), null)
    }
}

fun Storefront.Product.getFirstAvailableVariantBySelectedOption(optionName: String, optionValue: String): Storefront.ProductVariant? {
    // Reads the variant's raw selectedOptions with exact name and value matching, returning the
    // cheapest available match.
    return availableVariants.firstOrNull { variant ->
        variant.selectedOptions.any {
            it.name == optionName && it.value == optionValue
        }
    }
}

fun Storefront.Product.getFirstAvailableVariant(): Storefront.ProductVariant? {
    return availableVariants.firstOrNull()
}

fun Storefront.Product.getPlusSizeVariants(): List<Storefront.ProductVariant> {
    // Plus-size variants in price order, including sold-out ones.
    return variantsObjects?.filter {
        it.isPlusSize()
    } ?: emptyList()
}

fun Storefront.Product.getAvailablePlusSizeVariants(): List<Storefront.ProductVariant> {
    return availableVariants.filter {
        it.isPlusSize()
    }
}

fun Storefront.Product.getFirstAvailablePlusSizeVariant(): Storefront.ProductVariant? {
    return getAvailablePlusSizeVariants().firstOrNull()
}

fun Storefront.Product.getFirstPlusSizeVariant(): Storefront.ProductVariant? {
    return getPlusSizeVariants().firstOrNull()
}

fun Storefront.Product.hasPlusSizeVariant(): Boolean {
    return getPlusSizeVariants().isNotEmpty()
}

fun Storefront.Product.getAvailableVariant(
    variantId: String?,
    attemptToFilterPlusSize: Boolean = false,
    fallbackToFirstAvailable: Boolean = false
): Storefront.ProductVariant? {
    // Looks the id up among available variants and, when falling back, takes the cheapest
    // available variant if nothing matched.
    val variant = availableVariants.getFirstById(variantId, fallbackToFirstAvailable)
        ?: if (fallbackToFirstAvailable) getFirstAvailableVariant() else null

    return variant?.let {
        // The return inside the inline let exits the whole function, so the regular variant is
        // returned unless plus-size filtering is requested on the Fashion Nova store.
        if (!attemptToFilterPlusSize || !ShopifyStoreRepository.isFashionNova()) {
            return it
        }

        val plusSizeVariant = getAvailablePlusSizeVariants().getFirstById(variantId, fallbackToFirstAvailable)
        // Keep the regular variant only when falling back; otherwise a missing plus-size variant yields null
        if (plusSizeVariant != null || !fallbackToFirstAvailable) plusSizeVariant else it
    }
}

fun Storefront.Product.getPlusSizeImagesUrls(imageSize: Int? = null): List<String> {
    // Images that yield no plus-size URL are dropped instead of producing nulls.
    return imagesObjects.mapNotNull {
        it.getPlusSizeImageUrl(imageSize)
    }
}

fun Storefront.Product.getFirstPlusSizeImageUrl(imageSize: Int? = null): String? {
    return getPlusSizeImagesUrls(imageSize).firstOrNull()
}

fun Storefront.Product.getImagesUrls(isFromPlusSizeCollection: Boolean = false): List<String> {
    val plusSizeImagesUrls = getPlusSizeImagesUrls()
    // The plus-size list is used only for Fashion Nova products opened from a plus-size
    // collection, and only when it is non-empty; otherwise all regular image URLs are returned.
    return if (isFromPlusSizeCollection && ShopifyStoreRepository.isFashionNova() && plusSizeImagesUrls.isNotEmpty()) {
        plusSizeImagesUrls
    } else {
        imagesUrls
    }
}

fun Storefront.Product.getImageUrl(
    variant: Storefront.ProductVariant?,
    filterPlusSizeImages: Boolean,
    imageSize: Int = 400
): String? {
    val variantImageUrl = variant?.image?.urlWithSize(imageSize)
    val productImageUrl = imageWithSize(imageSize)
    val plusSizeImageUrl = getFirstPlusSizeImageUrl(imageSize)
    // The plus-size image wins only when filtering is requested on Fashion Nova, the variant is
    // absent or plus-size, and a non-blank URL exists; otherwise the variant image is used, then
    // the product's first image, at 400 pixels by default.
    val shouldUsePlusSizeImage = filterPlusSizeImages && ShopifyStoreRepository.isFashionNova() &&
            (variant == null || variant.isPlusSize()) && !plusSizeImageUrl.isNullOrBlank()

    return if (shouldUsePlusSizeImage) {
        plusSizeImageUrl
    } else {
        variantImageUrl ?: productImageUrl
    }
}

fun List<Storefront.Product>.filterProductColors(productTitle: String, canonicalTag: String?, styleCode: String, query: String): List<Storefront.Product> {
    return when {
        // FIGS compares the style code from the SKU of each product's cheapest variant with
        // styleCode.
        ShopifyStoreRepository.isFIGS() -> {
            this.filter {
                it.variantsObjects
                    .isNullOrEmpty().not() && it.variantsObjects
                    ?.firstOrNull()?.sku?.styleCodeFromSku == styleCode
            }
        }

        ShopifyStoreRepository.isJournelle() -> {
            this.filter {
                // Journelle needs an available variant, the first title item equal to
                // productTitle, and a tag equal to the full canonical tag string.
                it.availableVariants.isNotEmpty() &&
                        (it.title.getFirstItemFromSplittedString()
                            ?: "") == productTitle && it.tags.contains(canonicalTag)
            }
        }

        ShopifyStoreRepository.isISawItFirst() -> this.filter {
            val handle = it.handle ?: ""
            // The handle's last hyphen-free segment must equal query: "dress-red" gives "red", and
            // a handle ending in "-" yields no match.
            val regex = "[^-]+$".toRegex()
            val lastValue = regex.find(handle)?.value
            lastValue == query
        }

        else -> {
            this.filter {
                it.availableVariants.isNotEmpty() &&
                        (it.title.getFirstItemFromSplittedString()
                            ?: "") == productTitle
            }
        }
    }
}

fun Storefront.Product.titleHasMoreThanOneWord(): Boolean {
    // True when the title contains at least one hyphen: "Tee - Blue" splits into 2 parts and gives
    // true, while "Blue Tee" gives false.
    return title.split("-").size > 1
}

fun Storefront.Product.getProductColorName(): String {
    // Options come from the cheapest available variant, or from all variants merged when none are
    // available. The first value of the option named color is returned, not the selected one, and
    // the formatted title is used when no color option exists.
    return getOptionsWithAvailableOptionsValues(getFirstAvailableVariant(), null).firstOrNull {
        it.name?.lowercase() == "color"
    }?.values?.firstOrNull()?.value ?: getFormattedTitle()
}

fun Storefront.Product.hasOnlyOneVariant(): Boolean {
    // Also true when the cheapest variant's title contains "Default", even if the product has
    // several variants.
    return variantsList.size == 1 ||
            variantsList.firstOrNull()
                ?.containsAny(
                    "Default Title", "Default"
                ) == true
}

// Metafields are selected for some stores only; a product fetched without them has none.
fun Storefront.Product.getMetafieldsObjects(): List<Storefront.Metafield> {
    return metafields?.edges.orEmpty().map { edge ->
        edge.node
    }
}

val Storefront.Product.productOptionSpinnerTitle: String
    get() {
        // Journelle shows the color name, FIGS shows the part of the color name before the dash,
        // and other stores show the formatted title.
        return when {
            ShopifyStoreRepository.isJournelle() -> getProductColorName()
            ShopifyStoreRepository.isFIGS() -> getProductColorName().getTextBeforeDash()
            else -> getFormattedTitle()
        }
    }

fun Storefront.Product.getProductVideoSource(): Storefront.VideoSource? {
    // Each video keeps only sources with a supported MIME type, preferring one whose width and
    // height both equal the ideal resolution. A video with no supported source gives null and is
    // skipped by mapNotNull, so the first usable video in media order wins.
    return media.edges.mapNotNull { edge ->
        val video = edge.node as? Storefront.Video
        video?.sources?.filter { source ->
            source.mimeType.equalsToAny(*VideoConstants.supportedMimeTypes.toTypedArray(), ignoreCase = true)
        }?.run {
            firstOrNull { it.width == ShopifyConstants.IDEAL_VIDEO_RESOLUTION && it.height == ShopifyConstants.IDEAL_VIDEO_RESOLUTION } ?: firstOrNull()
        }
    }.firstOrNull()
}

fun Storefront.Product.getProductExternalVideoSource(): Storefront.ExternalVideo? {
    // Returns the first externally hosted video in media order, or null when there is none.
    return media.edges.mapNotNull { edge ->
        edge.node as? Storefront.ExternalVideo
    }.firstOrNull()
}
