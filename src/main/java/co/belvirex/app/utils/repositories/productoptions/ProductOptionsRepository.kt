/*
 * Builds the option list shown for a Shopify storefront product and decides whether an option
 * value can still be bought. getProductOptions copies the product's own options, removes
 * configured hidden names, then passes them through filterOutInvalidProductOptions and appends the
 * colored-products option last when one exists. That colored option is built from related products
 * fetched through a callback-style repository wrapped as a suspend call. Once built, it is stored
 * in a field of the instance and returned on every later call, whatever product is passed.
 * Availability checks either read a related product's own sale flag or match a trial selection
 * against the product's available variants.
 */
package co.belvirex.app.utils.repositories.productoptions

import co.belvirex.app.R
import co.belvirex.app.models.productoption.ColoredProductOption
import co.belvirex.app.models.productoption.ColoredProductOptionValue
import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.models.productoption.ProductOptionValue
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.constants.ShopifyConstants
import co.belvirex.app.utils.enums.colorrelatedproducts.DisplayNameType
import co.belvirex.app.utils.extensions.equalsToAny
import co.belvirex.app.utils.extensions.styleCodeFromSku
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.extensions.shopify.filterValidProductOptions
import co.belvirex.app.utils.extensions.shopify.firstVariant
import co.belvirex.app.utils.extensions.shopify.getFormattedTitle
import co.belvirex.app.utils.extensions.shopify.image
import co.belvirex.app.utils.helpers.SuspendAsyncHelper
import co.belvirex.app.utils.repositories.coloredproducts.ColoredProductsRepository
import co.belvirex.app.utils.repositories.coloredproducts.ColoredProductsRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

import com.shopify.buy3.Storefront.Product

import kotlinx.coroutines.CancellationException

class ProductOptionsRepository(
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val coloredProductsRepository: ColoredProductsRepositoryInterface = ColoredProductsRepository,
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val suspendAsyncHelper: SuspendAsyncHelper = SuspendAsyncHelper
) : ProductOptionsRepositoryInterface {

    // Cached once built, reused on later calls
    private var coloredProductOption: ColoredProductOption? = null

    /**
     * Example: options Size [S, M] and Color [Red], no hidden names, and a colored option named
     * "Color". Size is kept, Color is removed by the name match, and the result is [Size, colored
     * Color].
     */
    override suspend fun getProductOptions(
        product: Product,
        withColoredProductOptions: Boolean
    ): List<ProductOption> {
        val coloredProductsOption =
            if (withColoredProductOptions) getColoredProductsOption(product) else null

        // Hidden names are matched by exact, case-sensitive equality against each option name.
        val hiddenProductOptions =
            belvirexConfiguration.themeOptions?.hiddenProductOptions ?: emptyList()

        return product.options
            .filter { !hiddenProductOptions.contains(it.name) }
            .map { productOption ->
                ProductOption(
                    name = productOption.name,
                    values = productOption.values.map { ProductOptionValue(it) }
                )
            }.filterOutInvalidProductOptions(coloredProductsOption) + listOfNotNull(
            coloredProductsOption
        )
    }

    override fun isProductOptionValueAvailableForPurchase(
        product: Product,
        productOptionValue: ProductOptionValue,
        productOption: ProductOption,
        productOptionsSelectionMap: Map<String, Int?>
    ): Boolean {
        // Colored values stand for whole related products, so their sale flag alone decides and
        // the selection map is not consulted.
        return if (productOptionValue is ColoredProductOptionValue) {
                productOptionValue.product.availableForSale
        } else {
            // The result is the current selection with this value swapped in for its option, so
            // the check asks "what if the user picked this?".
            val selectedOptionValues = selectValueAndGetAllSelectedValues(
                product, productOption, productOptionValue, productOptionsSelectionMap
            )

            // This is true when at least one available variant carries, for every selected name, a
            // selected option with the same name and value. With an empty selection, any available
            // variant makes it true.
            return product.availableVariants.any { variant ->
                selectedOptionValues.all { selectedOption ->
                    variant.selectedOptions.any {
                        it.name == selectedOption.name && it.value == selectedOption.value
                    }
                }
            }
        }
    }

    suspend fun getColoredProductsOption(
        product: Product
    ): ColoredProductOption? {
        // When the field is already set, it is returned even for a different product. When the
        // repository is disabled, the field is returned as is, which is null if nothing was built
        // yet.
        return if (coloredProductOption != null || !coloredProductsRepository.isEnabled()) {
            coloredProductOption
        } else {
            val coloredProducts = fetchColoredProducts(product)

            // An empty fetch caches nothing, so the next call fetches again.
            if (coloredProducts.isEmpty()) {
                null
            } else {
                val colorOptionName = resourceRepository.getString(R.string.color)
                val colorOptionValues = coloredProducts.map {
                    ColoredProductOptionValue(
                        name = it.getColoredProductTitle(),
                        product = it,
                        imageUrl = it.image
                    )
                }
                // Only a non-empty result is stored in the field.
                ColoredProductOption(name = colorOptionName, coloredProductValues = colorOptionValues).also {
                    coloredProductOption = it
                }
            }
        }
    }

    /**
     * The label is derived from configuration. PRODUCT_OPTION takes the first value of the option
     * whose name matches optionName ignoring case, falling back to the formatted title.
     * PRODUCT_TITLE uses the formatted title directly. In both cases an optional regex keeps its
     * first match, or the whole text when nothing matches. With title "Linen Shirt - Sage" and
     * regex "\w+", the label is "Linen". Any other type, or no config, gives the formatted title.
     */
    private fun Product.getColoredProductTitle(): String {
        val defaultTitle = getFormattedTitle()

        return belvirexConfiguration.themeOptions?.relatedProductsConfig?.displayName?.let { displayName ->
            when (displayName.type) {
                DisplayNameType.PRODUCT_OPTION -> {
                    (options.firstOrNull { option ->
                        option.name.equals(displayName.optionName, true)
                    }?.values?.first() ?: defaultTitle).let { value ->
                        displayName.regex?.let { regexString ->
                            Regex(regexString).find(value)?.value
                        } ?: value
                    }
                }
                DisplayNameType.PRODUCT_TITLE -> {
                    displayName.regex?.let { regexString ->
                        Regex(regexString).find(defaultTitle)?.value
                    } ?: defaultTitle
                }
                else -> null
            }
        } ?: defaultTitle
    }

    private fun List<ProductOption>.filterOutInvalidProductOptions(
        coloredProductsOption: ColoredProductOption?
    ): List<ProductOption> {
        // Options are first filtered by containsSelectableValues. Then, only when a colored option
        // exists, any option whose name equalsToAny of the COLOR_PRODUCT_OPTION_NAME entries or
        // the colored option's name, ignoring case, is removed so colour is not offered twice.
        return filter { productOption ->
            productOption.containsSelectableValues()
        }.run {
            coloredProductsOption?.let {
                filterNot { productOption ->
                    productOption.name.equalsToAny(
                        *ShopifyConstants.COLOR_PRODUCT_OPTION_NAME,
                        it.name,
                        ignoreCase = true
                    )
                }
            } ?: this
        }
    }

    suspend fun fetchColoredProducts(
        product: Product
    ): List<Product> {
        // Any failure but a cancellation, including a result that is not a list, becomes an empty
        // list, which getColoredProductsOption treats as "no colored option".
        return try {
            // The callback-based repository call is turned into a suspend call whose success value
            // becomes the returned list. When there is no first variant or no SKU, an empty string
            // is passed instead.
            suspendAsyncHelper.runAsSuspendAsync { onSuccess, onFailure ->
                coloredProductsRepository.fetchColoredProducts(
                    product,
                    product.firstVariant?.sku?.styleCodeFromSku ?: "",
                    onSuccess,
                    onFailure
                )
            }
        } catch (exception: CancellationException) {
            // Cancellation is rethrown so that the caller's coroutine cancellation still
            // propagates instead of turning into an empty list.
            throw exception
        } catch (exception: Exception) {
            emptyList()
        }
    }

    private fun selectValueAndGetAllSelectedValues(
        product: Product,
        productOption: ProductOption,
        productOptionValue: ProductOptionValue,
        productOptionsSelectionMap: Map<String, Int?>
    ): List<SelectedOption> {
        val newProductOptionsSelectionMap =
            selectOptionValue(productOption, productOptionValue, productOptionsSelectionMap)

        return getSelectedOptionValues(product, newProductOptionsSelectionMap)
    }

    private fun selectOptionValue(
        productOption: ProductOption,
        productOptionValue: ProductOptionValue,
        productOptionsSelectionMap: Map<String, Int?>
    ): Map<String, Int?> {
        val newProductOptionsSelectionMap = productOptionsSelectionMap.toMutableMap()

        val optionName = productOption.name
        // A value name missing from the option gives -1, which becomes null.
        val optionIndex =
            productOption.values.indexOfFirst { it.name == productOptionValue.name }.takeIf {
                it != -1
            }

        // A null index keeps the option name in the map but clears its selection, so
        // getSelectedOptionValues drops that option.
        newProductOptionsSelectionMap[optionName] = optionIndex

        return newProductOptionsSelectionMap
    }

    /**
     * Names are resolved against product.filterValidProductOptions(). Entries with a null index,
     * an unknown name or an out-of-range index produce nothing. Example: {"Size": 1} with Size [S,
     * M, L] gives SelectedOption("Size", "M").
     */
    private fun getSelectedOptionValues(
        product: Product,
        productOptionsSelectionMap: Map<String, Int?>
    ): List<SelectedOption> {
        val productOptions = product.filterValidProductOptions()

        return productOptionsSelectionMap.mapNotNull { (selectedOptionName, selectedOptionIndex) ->
            selectedOptionIndex?.let {
                productOptions.firstOrNull { it.name == selectedOptionName }?.values?.getOrNull(
                    selectedOptionIndex
                )
            }?.let {
                SelectedOption(
                    name = selectedOptionName,
                    value = it
                )
            }
        }
    }

    /**
     * The name and value pair is compared against a variant's selected options by plain string
     * equality.
     */
    private data class SelectedOption(
        val name: String,
        val value: String
    )
}
