/*
 * Drives the legacy product page in stages. onCreate stores the launch arguments and, in
 * viewModelScope, obtains the product and hands it to setupProduct, which fills the display
 * LiveData and starts the wish list, colour, review and related product loading. The chosen
 * variant lives in selectedVariant and changes only through selectVariant, which also refreshes
 * price, availability and carousel position. Click handlers read that shared state, so most do
 * nothing until the product has loaded, and cart actions also need a complete, in-stock variant.
 * Results reach the screen only through the LiveData and SingleLiveEvent fields.
 */
package co.belvirex.app.productdetails.modules.details

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.belvirex.app.R
import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.Review
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.productoption.LegacyProductOption
import co.belvirex.app.models.promobanner.PromoBannerConfig
import co.belvirex.app.modules.base.BaseWishlistViewModel
import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.productdetails.utils.enums.ProductAvailabilityType
import co.belvirex.app.productdetails.utils.helpers.SisterProductsParseHelper
import co.belvirex.app.productdetails.utils.pokos.InstallmentPaymentViewData
import co.belvirex.app.productdetails.utils.pokos.LegacyAddToBagSectionData
import co.belvirex.app.productdetails.utils.pokos.VariantSpinnersData
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepository
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepositoryInterface
import co.belvirex.app.productdetails.utils.repositories.relatedproducts.RelatedProductsRepository
import co.belvirex.app.productdetails.utils.repositories.relatedproducts.RelatedProductsRepositoryInterface
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepository
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepositoryInterface
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.orTrue
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.extensions.shopify.firstVariant
import co.belvirex.app.utils.extensions.shopify.getFirstById
import co.belvirex.app.utils.extensions.shopify.getFormattedTitle
import co.belvirex.app.utils.extensions.shopify.getImagesUrls
import co.belvirex.app.utils.extensions.shopify.getLegacyProductOptions
import co.belvirex.app.utils.extensions.shopify.getProductOptionsFromSelectedOptions
import co.belvirex.app.utils.extensions.shopify.getProductTagData
import co.belvirex.app.utils.extensions.shopify.hasOnlyOneVariant
import co.belvirex.app.utils.extensions.shopify.variantFromMatchingSelectedOptions
import co.belvirex.app.utils.extensions.shopify.variantsObjects
import co.belvirex.app.utils.extensions.styleCodeFromSku
import co.belvirex.app.utils.helpers.PriceHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.helpers.SuspendAsyncHelper
import co.belvirex.app.utils.pokos.ImageWithMessageDialogData
import co.belvirex.app.utils.pokos.ItemPrice
import co.belvirex.app.utils.pokos.ProductTagData
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import co.belvirex.app.utils.pokos.UserException
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.coloredproducts.ColoredProductsRepository
import co.belvirex.app.utils.repositories.coloredproducts.ColoredProductsRepositoryInterface
import co.belvirex.app.utils.repositories.googlepayrepository.GooglePayCheckoutRepository
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepository
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepositoryInterface
import co.belvirex.app.utils.repositories.promobanner.PromoBannerRepository
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepositoryInterface
import co.belvirex.app.utils.repositories.recharge.RechargeRepository
import co.belvirex.app.utils.repositories.recharge.RechargeRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepository
import co.belvirex.app.utils.repositories.shopifystore.ShopifyStoreRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepositoryInterface
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.shopify.buy3.Storefront.Product
import com.shopify.buy3.Storefront.ProductVariant
import com.shopify.buy3.Storefront.SelectedOption

import kotlinx.coroutines.launch

/**
 * The legacy product page: loads the product (given, or by id or handle), keeps the selected
 * variant, and exposes what the screen shows and the screens it opens.
 */
@Suppress("TooManyFunctions", "LargeClass")
class LegacyProductDetailsViewModel(
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val productsDataSource: ProductsDataSourceInterface = ShopifyProductsDataSource,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val wishListRepository: WishListRepositoryInterface = WishListRepository,
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val rechargeRepository: RechargeRepositoryInterface = RechargeRepository,
    private val installmentPaymentRepository: InstallmentPaymentRepositoryInterface = InstallmentPaymentRepository,
    private val promoBannerRepository: PromoBannerRepository = PromoBannerRepository,
    private val coloredProductsRepository: ColoredProductsRepositoryInterface = ColoredProductsRepository,
    private val productReviewRepository: ProductReviewRepositoryInterface = ProductReviewRepository,
    private val relatedProductsRepository: RelatedProductsRepositoryInterface = RelatedProductsRepository(),
    private val photoSearchRepository: PhotoSearchRepositoryInterface = PhotoSearchRepository,
    private val recentlyViewedRepository: RecentlyViewedRepositoryInterface = RecentlyViewedRepository,
    private val shopifyStoreRepository: ShopifyStoreRepositoryInterface = ShopifyStoreRepository,
    private val integrationsValues: IntegrationsValues.Companion = IntegrationsValues.Companion,
    private val logger: LogInterface = Logger
) : BaseWishlistViewModel(resourceRepository = resourceRepository) {

    // Groups the add-to-bag section's state: setupProduct sets its button text and Google Pay
    // visibility, and selectVariant sets its availability.
    val legacyAddToBagSectionData = LegacyAddToBagSectionData()

    val productLiveData = MutableLiveData<Product>()
    val productNameLiveData = MutableLiveData<String>()
    val carouselImagesUrlsLiveData = MutableLiveData<List<String>>()
    // Index into the carousel's URL list, set by selectVariant when the chosen variant's image is
    // among those URLs.
    val selectedImageIndexLiveData = MutableLiveData<Int>()
    val itemPriceLiveData = MutableLiveData<ItemPrice>()
    val progressLiveData = MutableLiveData<Boolean>()
    val genericErrorLiveData = MutableLiveData<Int>()
    val productTagDataLiveEvent = SingleLiveEvent<ProductTagData>()
    val promoBannerConfigLiveData = MutableLiveData<PromoBannerConfig>()
    val variantSpinnersDataLiveData = MutableLiveData<VariantSpinnersData>()
    val showOptionSpinnerLiveEvent = SingleLiveEvent<LegacyProductOption>()
    val installmentPaymentViewLiveData = MutableLiveData<InstallmentPaymentViewData>()
    val showInstallmentPaymentDialogLiveEvent = SingleLiveEvent<Unit>()
    val showSubscriptionLiveData = MutableLiveData<Boolean>()
    val subscriptionSelectionLiveEvent = SingleLiveEvent<List<RechargeSubscriptionOption>>()
    val showShareProductButtonLiveData = MutableLiveData<Boolean>()
    val showShopSimilarLiveData = MutableLiveData<Boolean>()
    val showPhotoSearchResultsLiveEvent = SingleLiveEvent<PhotoSearchData>()

    // Reviews
    val productReviewLiveData = MutableLiveData<ProductReview>()
    val usersReviewsLiveData = MutableLiveData<List<Review>>()
    val productWithReviewSingleEvent = SingleLiveEvent<ProductWithReview>()

    // Wish list
    val showFavorite = MutableLiveData<Boolean>()
    val loggedInLiveData = MutableLiveData<Boolean>()
    val showNotLoggedInLiveEvent = SingleLiveEvent<String>()
    val showLoginDialogLiveEvent = SingleLiveEvent<ImageWithMessageDialogData>()
    val updateWishListErrorLiveEvent = SingleLiveEvent<String>()
    // Kept private so only this class writes it; the screen reads it through isInWishList().
    private val isInWishListLiveData = MutableLiveData<Boolean>()

    // Cart and checkout
    val showCartLiveEvent = SingleLiveEvent<Unit>()
    val addProductErrorLiveEvent = SingleLiveEvent<String>()
    val googlePayProductCheckout = SingleLiveEvent<CartItem>()
    val showSubscribedToMessageBisLiveEvent = SingleLiveEvent<Unit>()

    // Other products and pages
    val relatedProductsLiveData = MutableLiveData<List<Product>?>()
    val showSisterProductsLiveData = MutableLiveData<Boolean>()
    val sisterProductsSelectorItemLiveData = MutableLiveData<ProductOptionInlineViewItem>()
    val showProductDetailsByHandleSingleEvent = SingleLiveEvent<String>()
    val productDescriptionSingleEvent = SingleLiveEvent<String>()
    val storeCreditNavigationLiveEvent = SingleLiveEvent<Unit>()
    // Not done yet: no setting says for which shops the store credit button shows.
    val showStoreCreditButtonLiveEvent = MutableLiveData<Boolean>()
    val fraudPreventionNavigationLiveEvent = SingleLiveEvent<String>()
    val showFraudPreventionButtonLiveEvent = MutableLiveData<Boolean>()

    // Set by setupProduct; handlers that read it do nothing while it is null.
    private var product: Product? = null
    // Null means no full choice yet, unless setupProduct preselected one; getSelectedCartItem and
    // onNotifyBISClicked then prompt for the first unselected option instead of acting.
    private var selectedVariant: ProductVariant? = null
    // The product's options without the default-title ones, as built in setupProduct. Its size
    // decides whether a selection is complete, and it feeds the variant spinners.
    private var productOptions: List<LegacyProductOption> = emptyList()
    private var collectionId: String? = null
    private var isFromPlusSizeCollection = false

    /**
     * The selected variant, or the first one before any is chosen, so a favourite can be saved
     * straight away. Null until the product is loaded.
     */
    val productVariant: ProductWithVariantId?
        get() {
            val product = product ?: return null
            // Example: with three variants and none chosen, this gives the first variant's raw id,
            // so the heart saves that variant.
            val variant = selectedVariant ?: product.firstVariant ?: return null
            return ProductWithVariantId(product, rawIdHelper.rawId(variant))
        }

    fun isInWishList(): LiveData<Boolean> = isInWishListLiveData

    fun onCreate(
        product: Product?,
        variantId: String?,
        productDetailsByHandle: String?,
        productDetailsById: String?,
        collectionId: String?,
        isFromPlusSizeCollection: Boolean
    ) {
        this.collectionId = collectionId
        this.isFromPlusSizeCollection = isFromPlusSizeCollection

        // Stays true until setupProduct returns, which includes the suspending wish list and
        // related product steps. Colours and reviews arrive through callbacks and may land later.
        progressLiveData.value = true
        viewModelScope.launch {
            // A failed or empty lookup ends the screen with the generic error.
            val loadedProduct = try {
                // A product passed in is used as it is and no request is made; otherwise the id is
                // tried before the handle.
                product ?: fetchProduct(productDetailsById, productDetailsByHandle)
            } catch (exception: Exception) {
                logger.logError(TAG, "Failed to load the product", exception)
                null
            }

            // Covers both an exception and a lookup that yields nothing, including the case where
            // no product, id or handle was given.
            if (loadedProduct == null) {
                progressLiveData.value = false
                genericErrorLiveData.value = R.string.something_went_wrong
                return@launch
            }

            setupProduct(loadedProduct, variantId)
            progressLiveData.value = false
        }
    }

    fun productOptionsValuesSelected(selectedOptions: List<SelectedOption>) {
        val product = product ?: return
        // Only a full choice (one value per option) names a variant; a partial one clears it.
        val newVariant = if (selectedOptions.size == productOptions.size) {
            // Example: with the options Size and Colour, picking only a size gives one entry of
            // two, so the variant is cleared and availability falls back to whether any variant is
            // in stock. Picking both looks up the matching variant.
            product.variantFromMatchingSelectedOptions(selectedOptions)
        } else {
            null
        }
        // Runs even for a null variant, so a partial choice also resets availability and stops the
        // cart actions.
        selectVariant(product, newVariant)
    }

    // Takes effect only for a chosen, in-stock variant; with none chosen, getSelectedCartItem
    // prompts for an option instead.
    fun addToCartClicked() {
        getSelectedCartItem()?.let { cartItem ->
            val rechargeProduct = cartItem.rechargeProduct
            // Recharge must be on and the product rechargeable; otherwise the item goes straight
            // to the cart.
            if (rechargeRepository.isEnabled() && rechargeProduct != null) {
                // A subscribable product first asks how it is bought; purchaseTypeSelected adds it.
                subscriptionSelectionLiveEvent.value = rechargeProduct.getSubscriptionOptions(cartItem)
            } else {
                addToCart(cartItem)
            }
        }
    }

    // Second step of the subscription path. The cart item is rebuilt from the variant selected now
    // rather than carried over from addToCartClicked. The option's purchase type and interval are
    // written onto the result of copy(), not onto the value checkRechargeable returned, and a
    // product with no rechargeProduct keeps null.
    fun purchaseTypeSelected(option: RechargeSubscriptionOption) {
        getSelectedCartItem()?.let { cartItem ->
            cartItem.rechargeProduct = cartItem.rechargeProduct?.copy()?.apply {
                selectedPurchaseType = option.purchaseType
                selectedIntervalFrequency = option.orderInterval
            }
            addToCart(cartItem)
        }
    }

    // Google Pay gets the same cart item the cart button would, under the same guards: nothing
    // happens without a chosen in-stock variant.
    fun googlePayClicked() {
        getSelectedCartItem()?.let { googlePayProductCheckout.value = it }
    }

    fun onNotifyBISClicked() {
        // Asks for the missing option first, so the sign-up names one variant.
        if (selectedVariant == null) {
            firstUnselectedOption()?.let { showOptionSpinnerLiveEvent.value = it }
            return
        }
        if (!userRepository.isUserLoggedIn()) {
            showLoginDialogLiveEvent.value = loginDialogData()
            return
        }
        // Not done yet: the back-in-stock sign-up (Klaviyo or Sailthru) has no data source in the
        // code; once it succeeds, showSubscribedToMessageBisLiveEvent confirms it.
    }

    // Only signals the screen; it does not check whether installment payment is enabled.
    fun onInstallmentPaymentClicked() {
        showInstallmentPaymentDialogLiveEvent.value = Unit
    }

    fun viewAllReviews() {
        val product = product ?: return
        // Does nothing until setupReviews has posted a review summary, so the action is inert
        // while reviews load, fail or are disabled.
        productReviewLiveData.value?.let { productReview ->
            productWithReviewSingleEvent.value = ProductWithReview(product, productReview)
        }
    }

    fun descriptionClicked() {
        // Nothing is sent before loading or for a product without descriptionHtml.
        product?.descriptionHtml?.let { productDescriptionSingleEvent.value = it }
    }

    fun onStoreCreditClicked() {
        storeCreditNavigationLiveEvent.value = Unit
    }

    fun onFraudPreventionButtonClicked() {
        // Not done yet: no setting names the fraud prevention page, so the button stays hidden
        // (showFraudPreventionButtonLiveEvent) and fraudPreventionNavigationLiveEvent is not sent.
    }

    fun onShopSimilarClicked(index: Int) {
        // An index outside the carousel, or a carousel not yet filled, is ignored.
        carouselImagesUrlsLiveData.value?.getOrNull(index)?.let { imageUrl ->
            showPhotoSearchResultsLiveEvent.value = PhotoSearchData.ImageUrl(imageUrl = imageUrl)
        }
    }

    fun onNotLoggedClicked() {
        showLoginDialogLiveEvent.value = loginDialogData()
    }

    fun onSisterProductClicked(index: Int) {
        val product = product ?: return
        // The index is taken against a fresh parse of the metafields. The designated entry, which
        // is the product on screen, and entries without a handle send nothing.
        SisterProductsParseHelper.parseFromProductMetafields(product)
            .getOrNull(index)
            ?.takeIf { !it.isDesignated }
            ?.productHandle
            ?.let { handle -> showProductDetailsByHandleSingleEvent.value = handle }
    }

    fun addSelectedVariantToWishList() {
        // Uses productVariant, so before any choice the first variant is saved. A guest gets the
        // sign-in or sign-up prompt instead of a request.
        val productVariant = productVariant ?: return
        val variantId = productVariant.variantId ?: return
        if (!userRepository.isUserLoggedIn()) {
            showNotLoggedInLiveEvent.value = favoriteDialogMessage()
            return
        }
        viewModelScope.launch {
            try {
                wishListRepository.addItemToWishList(variantId, productVariant.product)
                // The heart turns on only after the repository call returns. On failure the state
                // is left as it was and an error message goes out.
                isInWishListLiveData.value = true
            } catch (exception: Exception) {
                logger.logError(TAG, "Failed to add to the wish list", exception)
                updateWishListErrorLiveEvent.value = getWishListError()
            }
        }
    }

    fun removeProductFromWishList() {
        // Removes by product rather than by variant, unlike the add path.
        val product = product ?: return
        viewModelScope.launch {
            try {
                wishListRepository.removeProductFromWishList(product)
                isInWishListLiveData.value = false
            } catch (exception: Exception) {
                logger.logError(TAG, "Failed to remove from the wish list", exception)
                updateWishListErrorLiveEvent.value = getWishListError()
            }
        }
    }

    // The id wins when both are given; with neither the result is null, which onCreate treats as a
    // failed load.
    private suspend fun fetchProduct(productId: String?, productHandle: String?): Product? = when {
        productId != null -> SuspendAsyncHelper.runAsSuspendAsync<Product, Throwable> { success, failure ->
            productsDataSource.findProductById(productId, success, failure)
        }
        productHandle != null -> SuspendAsyncHelper.runAsSuspendAsync<Product, Throwable> { success, failure ->
            productsDataSource.findProductByHandle(productHandle, success, failure)
        }
        else -> null
    }

    // Order matters: the product field is set first so handlers can work, productOptions must be
    // built before postVariantSpinners reads it, and selectVariant needs
    // carouselImagesUrlsLiveData filled to find the variant's image.
    private suspend fun setupProduct(product: Product, variantId: String?) {
        this.product = product
        recentlyViewedRepository.saveItem(product)

        // A given variant wins; a product with one variant has nothing to choose.
        val variant = product.variantsObjects.orEmpty().getFirstById(variantId, fallbackToFirstAvailable = false)
            ?: product.firstVariant?.takeIf { product.hasOnlyOneVariant() }

        productLiveData.value = product
        productNameLiveData.value = product.getFormattedTitle()
        carouselImagesUrlsLiveData.value = product.getImagesUrls(isFromPlusSizeCollection)
        product.getProductTagData()?.let { productTagDataLiveEvent.value = it }
        // A product link needs the shop's domain.
        showShareProductButtonLiveData.value = belvirexConfiguration.shop?.primaryDomain?.url != null
        showShopSimilarLiveData.value = photoSearchRepository.isEnabled()
        // Subscription options show only when Recharge is on and checkRechargeable finds a
        // subscription product for this product.
        showSubscriptionLiveData.value = rechargeRepository.isEnabled() && rechargeRepository.checkRechargeable(product) != null
        legacyAddToBagSectionData.addToCartTextRes.value = R.string.add_to_cart
        legacyAddToBagSectionData.showGooglePay.value = GooglePayCheckoutRepository.isGooglePayEnabled()

        // The promo banner needs both the global setting and a config for this product; without
        // either, the LiveData is left unset.
        if (belvirexConfiguration.isPromoBannerEnabled()) {
            promoBannerRepository.getPromoConfig(product)?.let { promoBannerConfigLiveData.value = it }
        }
        setupInstallmentPayment()
        setupSisterProducts(product)

        // A given variant's values come selected in the spinners.
        productOptions = (variant?.let { product.getProductOptionsFromSelectedOptions(it) }
            ?: product.getLegacyProductOptions(null, null))
            .filter { !it.containsDefaultTitle() }
        // Called before postVariantSpinners; the spinners start with no colours, which
        // setupColoredProducts may replace later.
        selectVariant(product, variant)
        postVariantSpinners(product, emptyList())

        setupWishList(product)
        setupColoredProducts(product)
        setupReviews(product)
        setupRelatedProducts(product)
    }

    // The only place selectedVariant changes, so price, availability and carousel stay in step
    // with it.
    private fun selectVariant(product: Product, variant: ProductVariant?) {
        selectedVariant = variant
        itemPriceLiveData.value = PriceHelper.getItemPrice(variant, product)
        legacyAddToBagSectionData.productAvailability.value = getProductAvailabilityType(product, variant)

        // The carousel turns to the chosen variant's image when the product shows it.
        variant?.image?.originalSrc?.let { imageUrl ->
            carouselImagesUrlsLiveData.value?.indexOf(imageUrl)?.takeIf { it >= 0 }?.let {
                // Example: if the carousel lists [a, b, c] and the variant's image is b, index 1
                // is posted. An image not in the list gives -1 and leaves the carousel where it
                // was.
                selectedImageIndexLiveData.value = it
            }
        }
    }

    private fun postVariantSpinners(product: Product, productColors: List<Product>) {
        // Example: colours [A, B, C] with this product as B gives index 1. An empty list, or one
        // without this product, gives -1, which is raised to 0.
        val selectedColorIndex = productColors.indexOfFirst { it.id == product.id }.coerceAtLeast(0)
        variantSpinnersDataLiveData.value = VariantSpinnersData(productOptions, productColors, selectedColorIndex)
    }

    /**
     * Availability follows the chosen variant, or any variant before one is chosen. A sold-out
     * product offers a sign-up when a notification integration is on.
     */
    private fun getProductAvailabilityType(product: Product, variant: ProductVariant?): ProductAvailabilityType {
        // A chosen variant whose availableForSale is null also falls back to whether any variant
        // is available.
        val isAvailable = variant?.availableForSale ?: product.availableVariants.isNotEmpty()
        // A missing integration counts as off, and the second test excludes one shop by name.
        val isKlaviyoEnabled = integrationsValues.getIntegration(IntegrationsValues.KLAVIYO)?.enabled.orFalse() &&
            belvirexConfiguration.app?.shopifyStore != "urbanplanet"
        val isSailthruEnabled = integrationsValues.getIntegration(IntegrationsValues.SAILTHRU)?.enabled.orFalse()
        // orTrue makes a missing notifyWhenAvailable count as true, so this holds only for this
        // one shop, with Klaviyo on and that option set explicitly to false.
        val isFigsShopWithoutNotify = shopifyStoreRepository.isFIGS() && isKlaviyoEnabled &&
            belvirexConfiguration.themeOptions?.notifyWhenAvailable.orTrue().not()

        // Cases are checked in order: stock first, then the shop-specific opt-out, then the
        // notification integrations. Example: a sold-out variant with Sailthru on and Klaviyo off
        // gives NOTIFY_WHEN_AVAILABLE; with both off it gives OUT_OF_STOCK.
        return when {
            isAvailable -> ProductAvailabilityType.AVAILABLE
            isFigsShopWithoutNotify -> ProductAvailabilityType.OUT_OF_STOCK
            isKlaviyoEnabled || isSailthruEnabled -> ProductAvailabilityType.NOTIFY_WHEN_AVAILABLE
            else -> ProductAvailabilityType.OUT_OF_STOCK
        }
    }

    private fun setupInstallmentPayment() {
        // Both the feature flag and shouldShowInstallmentPay must hold, and a missing banner info
        // then also leaves the view unset.
        if (!installmentPaymentRepository.installmentPaymentIsEnabled() ||
            !installmentPaymentRepository.shouldShowInstallmentPay()
        ) return

        installmentPaymentRepository.getInstallmentPaymentBannerInfo()?.let { (message, logo) ->
            installmentPaymentViewLiveData.value = InstallmentPaymentViewData(message = message, image = logo)
        }
    }

    private fun setupSisterProducts(product: Product) {
        // Sister products are read from metafields, which are queried for that shop only.
        if (!shopifyStoreRepository.isDressBarn()) {
            showSisterProductsLiveData.value = false
            return
        }
        // An invalid parse hides the selector and leaves any earlier selector item untouched.
        val sisterProducts = SisterProductsParseHelper.parseFromProductMetafields(product)
        val areValid = SisterProductsParseHelper.areSisterProductsValid(sisterProducts)
        showSisterProductsLiveData.value = areValid
        if (areValid) {
            sisterProductsSelectorItemLiveData.value = SisterProductsParseHelper.buildInlineProductOptionItem(sisterProducts)
        }
    }

    private suspend fun setupWishList(product: Product) {
        val isLoggedIn = userRepository.isUserLoggedIn()
        showFavorite.value = wishListRepository.isWishListEnabled
        loggedInLiveData.value = isLoggedIn

        // The wish list is checked only when it is enabled and a user is signed in; otherwise
        // isInWishList stays unset.
        if (wishListRepository.isWishListEnabled && isLoggedIn) {
            isInWishListLiveData.value = try {
                wishListRepository.checkInList(rawIdHelper.rawId(product))
            } catch (exception: Exception) {
                // A failed check shows the product as not in the wish list rather than raising an
                // error.
                logger.logError(TAG, "Failed to read the wish list", exception)
                false
            }
        }
    }

    private fun setupColoredProducts(product: Product) {
        if (!coloredProductsRepository.isEnabled()) return
        // The style code comes from the first variant's SKU; if that variant has no SKU, or the
        // SKU yields no code, the lookup is skipped.
        val styleCode = product.firstVariant?.sku?.styleCodeFromSku ?: return

        // On success the spinners are posted again with the colours, keeping the options already
        // built. A failure is only logged, and the colourless spinners stay.
        coloredProductsRepository.fetchColoredProducts(
            product = product,
            styleCode = styleCode,
            onSuccess = { productColors -> postVariantSpinners(product, productColors) },
            onFailure = { logger.logError(TAG, "Failed to load the product's colours", it) }
        )
    }

    private fun setupReviews(product: Product) {
        if (!productReviewRepository.isEnabled()) return

        productReviewRepository.fetchProductReviews(
            productId = rawIdHelper.rawId(product),
            page = 1,
            success = { productReview ->
                productReview?.let {
                    // postValue is used because LiveData allows it from any thread, which a
                    // callback may run on; a null result changes nothing.
                    productReviewLiveData.postValue(it)
                    usersReviewsLiveData.postValue(it.reviews.orEmpty())
                }
            },
            error = { logger.logError(TAG, "Failed to load the reviews", it) }
        )
    }

    // Always asks for bought-together products; the result may be null, which the LiveData type
    // allows.
    private suspend fun setupRelatedProducts(product: Product) {
        relatedProductsLiveData.value = relatedProductsRepository.getRelatedProducts(product, NostoRelationship.BOUGHT_TOGETHER)
    }

    // Returns a cart item only for a loaded product whose chosen variant has availableForSale set
    // to true. A null or false availability returns null without any event.
    private fun getSelectedCartItem(): CartItem? {
        val product = product ?: return null
        val variant = selectedVariant
        if (variant == null) {
            // Nothing to add yet: the first option without a value is opened.
            firstUnselectedOption()?.let { showOptionSpinnerLiveEvent.value = it }
            return null
        }
        if (variant.availableForSale != true) return null

        // rechargeProduct comes from checkRechargeable; addToCartClicked still checks isEnabled
        // before offering subscriptions.
        return CartItem(
            product = product,
            variant = variant,
            rechargeProduct = rechargeRepository.checkRechargeable(product)
        )
    }

    // An option counts as unselected when its selectionIndex is null or negative. The first such
    // option in productOptions order is returned, or null when every option is set.
    private fun firstUnselectedOption(): LegacyProductOption? =
        productOptions.firstOrNull { it.selectionIndex == null || it.selectionIndex!! < 0 }

    private fun addToCart(cartItem: CartItem) {
        // The cart opens only when addProduct returns normally.
        try {
            cartRepository.addProduct(cartItem)
            showCartLiveEvent.value = Unit
        } catch (exception: Throwable) {
            // A UserException's message is shown, or the generic text when it has none; any other
            // error is only logged.
            if (exception is UserException) {
                addProductErrorLiveEvent.value = exception.message
                    ?: resourceRepository.getString(R.string.something_went_wrong)
            } else {
                logger.logError(TAG, "error adding to cart", exception)
            }
        }
    }

    private fun favoriteDialogMessage(): String {
        val appName = resourceRepository.getString(R.string.app_name)
        // The prompt asks the user to create an account when account creation is enabled and to
        // sign in otherwise, naming the app in both cases.
        return if (belvirexConfiguration.isAccountCreationEnabled) {
            resourceRepository.getString(R.string.create_account_to_save_favorites, appName)
        } else {
            resourceRepository.getString(R.string.sign_in_to_save_favorites, appName)
        }
    }

    // The back-in-stock and not-logged-in prompts both reuse the favourites message.
    private fun loginDialogData() = ImageWithMessageDialogData(
        message = favoriteDialogMessage(),
        backgroundUrl = null,
        addMargins = true,
        positiveMessage = resourceRepository.getString(R.string.sign_in)
    )

    private companion object {
        const val TAG = "LegacyProductDetailsViewModel"
    }
}
