/*
 * Backs a quick product view: it holds a product, the chosen variant and a map from option name to
 * the index of the chosen value, and publishes option rows, price, image URL and one-shot events
 * through LiveData. Subclasses hand in the product with setupProduct and start the first render
 * with updateSelectedVariant. A click on an option value writes the map. The map and the shown
 * rows are then turned into selected options, and the matching variant is looked up.
 * updateSelectedVariant rebuilds rows, image and price in a coroutine. Rows come from legacy
 * extension functions or from the options repository, chosen by a theme flag.
 */
package co.belvirex.app.modules.quickopenproduct

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import co.belvirex.app.models.productoption.LegacyProductOption
import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.shopify.currencyCompareAtPrice
import co.belvirex.app.utils.extensions.shopify.currencyPrice
import co.belvirex.app.utils.extensions.shopify.getFirstAvailableVariantBySelectedOption
import co.belvirex.app.utils.extensions.shopify.getFirstPlusSizeImageUrl
import co.belvirex.app.utils.extensions.shopify.getOptionsWithAvailableOptionsValues
import co.belvirex.app.utils.extensions.shopify.getProductOptionsFromSelectedOptions
import co.belvirex.app.utils.extensions.shopify.image
import co.belvirex.app.utils.extensions.shopify.isPlusSize
import co.belvirex.app.utils.extensions.shopify.variantFromMatchingSelectedOptions
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.helpers.safeLet
import co.belvirex.app.utils.pokos.ProductPrice
import co.belvirex.app.utils.pokos.ProductWithCollectionAndVariantId
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionValueViewItem
import co.belvirex.app.utils.pokos.viewobjects.QuickOpenProductOptionViewItem
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.productoptions.ProductOptionsRepository
import co.belvirex.app.utils.repositories.productoptions.ProductOptionsRepositoryInterface
import co.belvirex.app.utils.repositories.promobanner.PromoBannerRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepositoryInterface

import com.shopify.buy3.Storefront.Collection
import com.shopify.buy3.Storefront.Product
import com.shopify.buy3.Storefront.ProductVariant
import com.shopify.buy3.Storefront.SelectedOption

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

@Suppress("ComplexCondition", "TooManyFunctions")
abstract class QuickOpenProductViewModel(
    val cartRepository: CartRepositoryInterface = CartRepository,
    protected val promoBannerRepository: PromoBannerRepository = PromoBannerRepository,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val shopifyStoreRepository: ShopifyStoreRepositoryInterface = ShopifyStoreRepository,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val productOptionsRepository: ProductOptionsRepositoryInterface = ProductOptionsRepository()
) : ViewModel() {

    /**
     * Every read of the private product getter goes through this LiveData, so setupProduct must
     * run before any click handler can do anything.
     */
    var productLiveData: MutableLiveData<Product> = MutableLiveData()

    val productPriceLiveData = MutableLiveData<ProductPrice?>()

    val productOptionsLiveData = MutableLiveData<List<QuickOpenProductOptionViewItem>>()

    val productImageUrlLiveData = MutableLiveData<String?>()

    val updateCartEvent = SingleLiveEvent<Unit>()

    val showProductDetailsEvent = SingleLiveEvent<ProductWithCollectionAndVariantId>()

    protected var collection: Collection? = null

    /**
     * Becomes null when no variant matches the current selection; the price then has no variant
     * prices, and the image falls back to the product image.
     */
    protected var selectedVariant: ProductVariant? = null

    private val product get() = productLiveData.value

    /**
     * Keyed by option name; the value is an index into that option's values list, and null means
     * no value is chosen. Example: with Size values [S, M, L], choosing M stores "Size" to 1.
     */
    private val productOptionsSelectionMap: MutableMap<String, Int?> = mutableMapOf()

    fun onProductOptionValueClicked(
        updatedProductOption: QuickOpenProductOptionViewItem,
        updatedProductOptionValue: QuickOpenProductOptionValueViewItem
    ) = updateSelectedProductOption(updatedProductOption, updatedProductOptionValue)

    /**
     * Returns null and changes nothing when the product is unset or no available variant carries
     * the clicked value. Otherwise it jumps straight to that first available variant instead of
     * matching the rest of the current selection.
     */
    fun onUnavailableOptionValueClicked(
        updatedProductOption: QuickOpenProductOptionViewItem,
        updatedProductOptionValue: QuickOpenProductOptionValueViewItem
    ): Job? = product?.let { product ->
        product.getFirstAvailableVariantBySelectedOption(
            optionName = updatedProductOption.name,
            optionValue = updatedProductOptionValue.name
        )?.let { newSelectedVariant ->
            setProductOptionSelection(updatedProductOption, updatedProductOptionValue)
            // The non-local return leaves the function with the launched Job, since let is inline.
            return updateSelectedVariant(product, newSelectedVariant)
        }
    }

    fun onViewProductClicked() {
        // Opening details needs both a product and a variant id; a missing collection only leaves
        // collectionId null.
        val variantId: String? = selectedVariant?.let { rawIdHelper.rawId(it) }
        val collectionId: String? = collection?.let { rawIdHelper.rawId(it) }
        safeLet(product, variantId) { product, variantId ->
            showProductDetailsEvent.postValue(
                ProductWithCollectionAndVariantId(
                    product = product,
                    defaultSelectedVariantId = variantId,
                    collectionId = collectionId
                )
            )
        }
    }

    protected fun setupProduct(product: Product) {
        productLiveData.value = product
    }

    /**
     * viewModelScope runs on the main dispatcher, which lets setupProductOptions assign
     * productOptionsLiveData.value directly. The options are rebuilt before the image and the
     * price are posted.
     */
    protected fun updateSelectedVariant(product: Product, newSelectedVariant: ProductVariant?): Job = viewModelScope.launch {
        selectedVariant = newSelectedVariant

        // With a null variant the old option rows stay on screen, while the image and price still
        // refresh.
        newSelectedVariant?.let { selectedVariant ->
            setupProductOptions(product, selectedVariant)
        }
        updateProductImageUrl()
        // Nothing is posted when getProductPrice returns null, so an overriding subclass can
        // suppress the price that way.
        getProductPrice(product)?.let { productPriceLiveData.postValue(it) }
    }

    protected open fun getProductPrice(product: Product?): ProductPrice? = product?.let {
        ProductPrice(
            product = it,
            selectedVariantPrice = selectedVariant?.currencyPrice,
            selectedVariantCompareAtPrice = selectedVariant?.currencyCompareAtPrice,
            promoConfig = promoBannerRepository.getPromoConfig(it)
        )
    }

    private fun updateSelectedProductOption(
        updatedProductOption: QuickOpenProductOptionViewItem,
        updatedProductOptionValue: QuickOpenProductOptionValueViewItem
    ) {
        // The map is written before generateSelectedOptions reads it, so the clicked value takes
        // part in the variant lookup.
        setProductOptionSelection(updatedProductOption, updatedProductOptionValue)

        val newSelectedOptions = generateSelectedOptions()
        val newSelectedVariant = productLiveData.value?.variantFromMatchingSelectedOptions(newSelectedOptions)
        product?.let { updateSelectedVariant(it, newSelectedVariant) }
    }

    private fun setProductOptionSelection(
        updatedProductOption: QuickOpenProductOptionViewItem,
        updatedProductOptionValue: QuickOpenProductOptionValueViewItem
    ) {
        // A name not found in the option's values stores null, which clears that option.
        // generateSelectedOptions then leaves it out of the lookup.
        val selectedOptionIndex = updatedProductOption.values.indexOfFirst { it.name == updatedProductOptionValue.name }
            .takeIf { it != -1 } // indexOfFirst returns -1 if nothing was found
        productOptionsSelectionMap[updatedProductOption.name] = selectedOptionIndex
    }

    private fun updateProductImageUrl() {
        val isFashionNova = shopifyStoreRepository.isFashionNova()
        // The variant's image is preferred, and the product's image is the fallback.
        var productImageUrl: String? = (selectedVariant?.image)?.originalSrc
            ?: productLiveData.value?.image
        // For this store, if the selected variant is a plus size, display the first plus size image if available.
        if (isFashionNova && selectedVariant?.isPlusSize().orFalse()) {
            productLiveData.value?.getFirstPlusSizeImageUrl()?.let { productImageUrl = it }
        }
        productImageUrlLiveData.postValue(productImageUrl)
    }

    private suspend fun setupProductOptions(product: Product, selectedVariant: ProductVariant) {
        // A null themeOptions counts as disabled and selects the legacy path.
        val productOptionViewItems: List<QuickOpenProductOptionViewItem> = if (
            !belvirexConfiguration.themeOptions?.isPDPBlocksEnabled.orFalse()
        ) {
            getLegacyProductOptionViewItems(product, selectedVariant)
        } else {
            getProductOptionViewItems(product, selectedVariant)
        }

        // The rows replace the whole list, and later clicks read it back in
        // generateSelectedOptions to map indices to value names.
        productOptionsLiveData.value = productOptionViewItems
    }

    private fun getLegacyProductOptionViewItems(
        product: Product,
        selectedVariant: ProductVariant
    ): List<QuickOpenProductOptionViewItem> {
        // Options for which containsDefaultTitle() is true are dropped, so they produce no row and
        // play no part in variant matching.
        val productOptions: List<LegacyProductOption> = product
            .getOptionsWithAvailableOptionsValues(
                selectedVariant = selectedVariant,
                currentOptions = product.getProductOptionsFromSelectedOptions(selectedVariant)
            ).filter { !it.containsDefaultTitle() }
        // The map must be rebuilt before the rows are built, because later clicks and
        // generateSelectedOptions read it.
        setupProductOptionsSelectionMapLegacy(selectedVariant, productOptions)

        return productOptions.map { legacyProductOption ->
            QuickOpenProductOptionViewItem(
                name = legacyProductOption.name.orEmpty(),
                values = legacyProductOption.values.map { value ->
                    QuickOpenProductOptionValueViewItem(
                        name = value.value,
                        isSelected = value.isSelected,
                        isAvailableForPurchase = value.isAvailable
                    )
                }
            ).also {
                legacyProductOption.selectionIndex?.let { selectedIndex ->
                    productOptionsSelectionMap[legacyProductOption.name] to selectedIndex
                }
            }
        }
    }

    private suspend fun getProductOptionViewItems(
        product: Product,
        selectedVariant: ProductVariant
    ): List<QuickOpenProductOptionViewItem> {
        // The second argument is passed as false here.
        val productOptions: List<ProductOption> = productOptionsRepository.getProductOptions(product, false)
        // The map has to match the new variant before the loop below, since both the availability
        // check and isSelected read it.
        setupProductOptionsSelectionMapFromVariant(selectedVariant, productOptions)

        return productOptions.map { option ->
            QuickOpenProductOptionViewItem(
                name = option.name,
                values = option.values.mapIndexed { valueIndex, optionValue ->
                    val isProductOptionValueAvailableForPurchase = productOptionsRepository
                        .isProductOptionValueAvailableForPurchase(
                            product = product,
                            productOptionValue = optionValue,
                            productOption = option,
                            productOptionsSelectionMap = productOptionsSelectionMap
                        )
                    // A value is marked selected only when its position equals the stored index
                    // for its option name. Example: Size stored as 1 selects only the second
                    // value.
                    QuickOpenProductOptionValueViewItem(
                        name = optionValue.name,
                        isSelected = productOptionsSelectionMap[option.name] == valueIndex,
                        isAvailableForPurchase = isProductOptionValueAvailableForPurchase
                    )
                }

            )
        }
    }

    private fun setupProductOptionsSelectionMapFromVariant(
        variant: ProductVariant,
        productOptions: List<ProductOption>
    ) {
        // Only options whose value is found get written, so entries for names the variant lacks
        // keep their earlier index. This differs from the legacy setup, which writes null.
        variant.selectedOptions.orEmpty().forEach { selectedOption ->
            val selectedOptionIndex = productOptions.find { it.name == selectedOption.name }
                ?.values
                ?.indexOfFirst { it.name == selectedOption.value }
                ?.takeIf { it != -1 } // indexOfFirst returns -1 if nothing was found
            selectedOptionIndex?.let {
                productOptionsSelectionMap[selectedOption.name] = it
            }
        }
    }

    private fun setupProductOptionsSelectionMapLegacy(
        variant: ProductVariant,
        productOptions: List<LegacyProductOption>
    ) {
        // An option missing from the legacy list stores null, which clears any earlier choice for
        // that name.
        variant.selectedOptions.orEmpty().forEach { selectedOption ->
            val selectedOptionIndex = productOptions.find { it.name == selectedOption.name }?.selectionIndex
            productOptionsSelectionMap[selectedOption.name] = selectedOptionIndex
        }
    }

    /**
     * Options with no stored index are skipped, and no rows gives an empty list. Example: rows
     * Size [S, M, L] and Color [Red] with the map Size to 2 and Color to null yield one
     * SelectedOption, Size = L.
     */
    private fun generateSelectedOptions(): List<SelectedOption> = productOptionsLiveData.value?.mapNotNull {
        productOptionsSelectionMap[it.name]?.let { selectedValueIndex ->
            val optionValue = it.values[selectedValueIndex].name
            SelectedOption().apply {
                name = it.name
                value = optionValue
            }
        }
    }.orEmpty()
}
