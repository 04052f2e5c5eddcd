/*
 * Runs a product details screen: it loads a Storefront product, tracks which option values and
 * variant the shopper has chosen, and turns shopper actions into payloads for the block mapper
 * that keeps pdpBlocksStateLiveData current. init starts setupProduct, which fetches or reuses the
 * product, builds the first option selection and hands the mapped blocks to the mapper. product
 * and variantImageMapper are lateinit and set there, so the callbacks that read them are meant to
 * run after that step. Later actions come in through onStateChanged, are queued on the mapper and
 * resolved by createPayload, which changes the shared productOptionsSelectionMap, selectedVariant
 * and galleryImageSelectedIndex. Navigation requests go out as single events on
 * navigationLiveEvent.
 */
package co.belvirex.app.productdetails.modules.details

import android.content.Intent
import android.widget.ImageView

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import co.belvirex.app.R
import co.belvirex.app.BelvirexBaseApplication
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.models.productoption.ColoredProductOption
import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.models.recharge.RechargeProduct
import co.belvirex.app.models.settings.AutoSelectVariantConfig
import co.belvirex.app.models.settings.AutoSelectVariantType
import co.belvirex.app.modules.base.BaseWishlistViewModel
import co.belvirex.app.productdetails.models.productoptions.SisterProductOptionValue
import co.belvirex.app.productdetails.utils.helpers.PDPBlockViewMapper
import co.belvirex.app.productdetails.utils.helpers.VariantImageMapper
import co.belvirex.app.productdetails.utils.pokos.PDPBlockState
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.repositories.blocks.PDPBlocksRepository
import co.belvirex.app.productdetails.utils.sealeds.NavigationEvent
import co.belvirex.app.productdetails.utils.sealeds.PDPAction
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.enums.CollectionResultAction
import co.belvirex.app.utils.exceptions.NoVariantsToRemoveFromWishlistException
import co.belvirex.app.utils.extensions.equalsToAny
import co.belvirex.app.utils.extensions.getApplicationName
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.shopify.getFirstAvailablePlusSizeVariant
import co.belvirex.app.utils.extensions.shopify.getFirstAvailableVariant
import co.belvirex.app.utils.extensions.shopify.getFirstPlusSizeVariant
import co.belvirex.app.utils.extensions.shopify.firstVariant
import co.belvirex.app.utils.extensions.shopify.variantsObjects
import co.belvirex.app.utils.extensions.shopify.hasAvailableVariantFromMatchingSelectedOptions
import co.belvirex.app.utils.extensions.shopify.hasPlusSizeVariant
import co.belvirex.app.utils.extensions.shopify.variantFromMatchingSelectedOptions
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.helpers.safeLet
import co.belvirex.app.utils.pokos.IntentProvider
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.pokos.RechargeSubscriptionOption
import co.belvirex.app.utils.pokos.UserException
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepositoryInterface
import co.belvirex.app.utils.repositories.recharge.RechargeRepository
import co.belvirex.app.utils.repositories.recharge.RechargeRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepositoryInterface
import co.belvirex.app.utils.sealeds.PhotoSearchData

import com.shopify.buy3.Storefront.Product
import com.shopify.buy3.Storefront.ProductVariant
import com.shopify.buy3.Storefront.SelectedOption

import kotlinx.coroutines.launch

/**
 * Every collaborator has a default singleton or fresh instance, so the class can be built with no
 * arguments and any of them can be replaced by passing one; resourceRepository is also handed to
 * the wishlist base class.
 */
class ProductDetailsViewModel(
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val pdpBlocksRepository: PDPBlocksRepository = PDPBlocksRepository(),
    private val pdpBlockViewMapper: PDPBlockViewMapper = PDPBlockViewMapper(),
    private val analyticsHelper: AnalyticsHelper = AnalyticsHelper,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val recentlyViewedRepository: RecentlyViewedRepositoryInterface = RecentlyViewedRepository,
    private val wishListRepository: WishListRepositoryInterface = WishListRepository,
    private val belvirexBaseApplication: BelvirexBaseApplication = BelvirexBaseApplication.instance,
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val rechargeRepository: RechargeRepositoryInterface = RechargeRepository,
    private val intentProvider: IntentProvider = IntentProvider,
    private val logger: LogInterface = Logger
) : BaseWishlistViewModel(
    resourceRepository = resourceRepository
), PDPStateListener {
    /**
     * Holds the block list and flags such as isFavorited; the blocks and isFavorited getters read
     * back from it rather than keeping their own copies.
     */
    val pdpBlocksStateLiveData = MutableLiveData<PDPBlockState>()
    val navigationLiveEvent = SingleLiveEvent<NavigationEvent>()

    /**
     * Assigned only inside setupProduct after a successful load; reading it earlier throws, and
     * rechargeProduct's lazy initializer also reads it.
     */
    private lateinit var product: Product
    private lateinit var variantImageMapper: VariantImageMapper

    /**
     * Set from the requested variant id in setupProduct, or once every option has a selection;
     * adding to cart needs it, while the wishlist and the back result fall back to the first
     * variant when it is null.
     */
    private var selectedVariant: ProductVariant? = null

    private var productOptions: List<ProductOption> = listOf()
    /**
     * Maps an option name to an index into that option's values, with null meaning not chosen yet;
     * keys are added in setupProductOptionsSelection and never removed, so a null value anywhere
     * means the selection is incomplete.
     */
    private val productOptionsSelectionMap: MutableMap<String, Int?> = mutableMapOf()
    private var collectionId: String? = null
    private var isFromPlusSizeCollection = false
    private var hasColoredProductOption = false

    /**
     * Falls back to a default config when the theme options or their autoSelectVariantConfig are
     * missing, so later checks never deal with null.
     */
    private val autoSelectVariantConfig = belvirexConfiguration
        .themeOptions
        ?.autoSelectVariantConfig
        ?: AutoSelectVariantConfig()

    /**
     * Index of the image shown in the gallery; it is passed to the mapper when blocks are built
     * and in each options-changed payload.
     */
    private var galleryImageSelectedIndex: Int = 0

    /**
     * Computed once, on first read, from productOptions and hasColoredProductOption; later changes
     * to those fields do not change the cached answer.
     */
    private val shouldUpdateProductFromImage by lazy {
        shouldUpdateProductOptionFromImage()
    }

    /**
     * Resolved once per screen; null means the product is not rechargeable, which makes add to
     * cart skip the subscription dialog.
     */
    private val rechargeProduct: RechargeProduct? by lazy {
        rechargeRepository.checkRechargeable(product)
    }

    /**
     * Empty until the mapper has pushed a first state into pdpBlocksStateLiveData.
     */
    private val blocks: List<PDPBlockViewItem>
        get() = pdpBlocksStateLiveData.value?.blocks.orEmpty()

    /**
     * Stores the collection context before loading, since setupProduct reads collectionId for
     * analytics and isFromPlusSizeCollection for images and auto-selection.
     */
    fun init(
        product: Product?,
        productId: String?,
        productHandle: String?,
        variantId: String?,
        collectionId: String?,
        isFromPlusSizeCollection: Boolean
    ) {
        this.collectionId = collectionId
        this.isFromPlusSizeCollection = isFromPlusSizeCollection

        showLoading()
        setupProduct(
            newProduct = product,
            productId = productId,
            productHandle = productHandle,
            variantId = variantId
        )
    }

    /**
     * Only for REQUEST_CODE_PRODUCT_DETAILS does the back event carry a result intent with the
     * favorited product and its current favorite flag; any other code sends Back with a null
     * intent.
     */
    fun onBackPressed(requestCode: Int) {
        var intent: Intent? = null

        if (requestCode == REQUEST_CODE_PRODUCT_DETAILS) {
            intent = intentProvider.newIntent()
            intent.putExtra("action", CollectionResultAction.FAVORITE_PRODUCT)
            intent.putExtra("product_favorite", productVariant)
            intent.putExtra("add_in_wish_list", isFavorited)
        }

        navigationEvent = NavigationEvent.Back(intent)
    }

    /**
     * A null option leaves the purchase type and interval null on the recharge data; nothing is
     * added when getSelectedCartItem returns null because no available variant is selected.
     */
    fun subscriptionPurchaseOptionSelected(option: RechargeSubscriptionOption?) {
        getSelectedCartItem()?.let { cartItem ->
            cartItem.rechargeProduct = rechargeProduct?.copy()?.apply {
                selectedPurchaseType = option?.purchaseType
                selectedIntervalFrequency = option?.orderInterval
            }

            addToCart(cartItem)
        }
    }

    /**
     * Stops any async work still running in the block mapper.
     */
    fun onDestroy() {
        pdpBlockViewMapper.cancelAsyncRequests()
    }

    /**
     * Actions are not handled here; each one is queued on the mapper as a lambda that calls
     * createPayload when the queue reaches it.
     */
    override fun onStateChanged(action: PDPAction) {
        pdpBlockViewMapper.addToQueue { createPayload(action) }
    }

    /**
     * First check: if some option is still unselected, the block for that option is asked to
     * prompt the shopper. Otherwise a cart item exists only for an available selected variant;
     * with recharge enabled and a rechargeable product the shopper picks a purchase option first,
     * else the item goes straight to the cart. An unavailable variant leads to no action.
     */
    override fun addToCartAttempt() {
        firstUnselectedOptionIndex?.let {
            onStateChanged(PDPAction.VariantSelectionNeeded(it))
        } ?: getSelectedCartItem()?.let {
            if (rechargeRepository.isEnabled() && rechargeProduct != null) {
                val options = rechargeProduct!!.getSubscriptionOptions(it)
                navigationEvent = NavigationEvent.SubscriptionDialog(options)
            } else {
                addToCart(it)
            }
        }
    }

    /**
     * Navigates only when the converted id differs from the current product's id, so a tap on the
     * product already shown does nothing.
     */
    override fun openProductFromFourSixty(remoteId: String) {
        val productId = rawIdHelper.toProductId(remoteId)

        if (product.id.toString() != productId) {
            navigationEvent = NavigationEvent.ProductDetails(productId = productId)
        }
    }

    override fun openFullImageActivity(imageUrl: String?) {
        navigationEvent = NavigationEvent.FullImage(imageUrl = imageUrl)
    }

    override fun openFullImageSharedActivity(imageView: ImageView, imageUrl: String?) {
        navigationEvent = NavigationEvent.FullImageShared(
            imageView = imageView,
            imageUrl = imageUrl
        )
    }

    override fun openWebViewActivity(title: String?, url: String?, showPageTitle: Boolean) {
        navigationEvent = NavigationEvent.WebView(
            title = title,
            url = url,
            showPageTitle = showPageTitle
        )
    }

    override fun openProductDescription(title: String, description: String) {
        navigationEvent = NavigationEvent.ProductDescription(
            title = title,
            description = description
        )
    }

    override fun shareProduct(shareMessage: String) {
        navigationEvent = NavigationEvent.Share(shareMessage = shareMessage)
    }

    override fun openCollectionActivity(collectionId: String) {
        navigationEvent = NavigationEvent.Collection(collectionId = collectionId)
    }

    override fun openVideoPlayer(source: String) {
        navigationEvent = NavigationEvent.VideoPlayer(source = source)
    }

    override fun openProduct(product: Product, variantId: String?) {
        navigationEvent = NavigationEvent.ProductDetails(
            productToInit = product,
            variantId = variantId
        )
    }

    override fun openNonExternalProductVideoPlayer(source: String) {
        navigationEvent = NavigationEvent.VideoPlayer(source = source)
    }

    override fun openExternalProductVideoPlayer(youtubeVideoId: String) {
        navigationEvent = NavigationEvent.YoutubePlayer(youtubeVideoId = youtubeVideoId)
    }

    override fun openReviews(productWithReviews: ProductWithReview) {
        navigationEvent = NavigationEvent.Reviews(productWithReviews)
    }

    override fun openWriteReview(rating: Float, product: Product) {
        navigationEvent = NavigationEvent.WriteReview(rating, product)
    }

    override fun openFourSixty(productRawId: String) {
        navigationEvent = NavigationEvent.FourSixty(
            productRawId = productRawId
        )
    }

    /**
     * The message text depends on whether account creation is enabled, as built in
     * favoriteDialogMessage.
     */
    override fun openFavoriteDialog() {
        navigationEvent = NavigationEvent.FavoriteDialog(
            message = favoriteDialogMessage
        )
    }

    override fun openInstallmentPaymentDialog() {
        navigationEvent = NavigationEvent.InstallmentPaymentDialog
    }

    override fun shopSimilar(imageUrl: String) {
        navigationEvent = NavigationEvent.ShopSimilar(
            photoSearchData = PhotoSearchData.ImageUrl(imageUrl = imageUrl)
        )
    }

    /**
     * No navigation happens if the option at that position is not a ColoredProductOption or the
     * chosen value has no product; the plus-size context is passed on to the next screen.
     */
    override fun openColoredProduct(productOptionPosition: Int, productOptionValuePosition: Int) {
        val option = productOptions[productOptionPosition] as? ColoredProductOption
        val product = option?.values?.get(productOptionValuePosition)?.product

        if (product != null) {
            navigationLiveEvent.value = NavigationEvent.ProductDetails(
                productToInit = product,
                isFromPlusSizeCollection = isFromPlusSizeCollection
            )
        }
    }

    /**
     * Values of the sister option are cast to SisterProductOptionValue, and the next screen is
     * opened by handle; a null handle or a missing sister option leads to no navigation.
     */
    override fun openSisterProduct(productOptionValuePosition: Int) {
        pdpBlocksRepository.getSisterProductOption(product)?.let { productOption ->
            (productOption.values[productOptionValuePosition] as SisterProductOptionValue).productHandle?.let { productHandle ->
                navigationLiveEvent.value = NavigationEvent.ProductDetails(
                    productHandle = productHandle,
                    isFromPlusSizeCollection = isFromPlusSizeCollection
                )
            }
        }
    }

    /**
     * Wraps the single live event so each open* call only assigns a NavigationEvent.
     */
    private var navigationEvent: NavigationEvent?
        get() = navigationLiveEvent.value
        set(value) {
            navigationLiveEvent.value = value
        }

    private val favoriteDialogMessage: String
        get() {
            val appName = belvirexBaseApplication.getApplicationName()

            return if (belvirexConfiguration.isAccountCreationEnabled) {
                resourceRepository.getString(R.string.create_account_to_save_favorites, appName)
            } else {
                resourceRepository.getString(R.string.sign_in_to_save_favorites, appName)
            }
        }

    private val isFavorited: Boolean
        get() {
            return pdpBlocksStateLiveData.value?.isFavorited.orFalse()
        }

    /**
     * Null when there is neither a selected variant nor a first variant, since safeLet needs both
     * the product and a raw variant id.
     */
    private val productVariant: ProductWithVariantId?
        get() {
            val selectedVariant = getSelectedVariantOrDefault()

            return safeLet(product, selectedVariant?.let { rawIdHelper.rawId(it) }) { productValue, variantId ->
                ProductWithVariantId(productValue, variantId)
            }
        }

    /**
     * Runs in viewModelScope, so a load in progress is cancelled with the ViewModel.
     */
    private fun setupProduct(
        newProduct: Product?,
        productId: String?,
        productHandle: String?,
        variantId: String?
    ) = viewModelScope.launch {
        // A product passed in is used as is; otherwise it is fetched, and any exception from the
        // fetch is turned into null so it ends in the error path below.
        val product = try {
            newProduct ?: pdpBlocksRepository.fetchProduct(
                productId = productId,
                productHandle = productHandle,
                variantId = variantId
            )
        } catch (exception: Exception) {
            null
        }

        // On failure the loading state is cleared before the error is shown, and no lateinit field
        // gets set.
        if (product == null) {
            hideLoading()
            showErrorAndDismiss(R.string.something_went_wrong)
            return@launch
        }

        // Must come before the mapper, analytics and setupBlocks lines, which all read the
        // product.
        this@ProductDetailsViewModel.product = product

        analyticsHelper.logProductViewed(product = product, collectionId = collectionId)

        variantImageMapper = VariantImageMapper(product, isFromPlusSizeCollection)

        // Leaves selectedVariant null when variantId is null or no variant has that raw id, which
        // makes setupProductOptionsSelection take the auto-select path.
        product.setSelectedVariantById(variantId)
        recentlyViewedRepository.saveItem(product)

        // Refreshes the cached wishlist variant ids before the blocks are built.
        if (wishListRepository.isWishListEnabled) {
            wishListRepository.refreshCachedWishlistVariantsIds()
        }

        setupBlocks()
        hideLoading()
    }

    /**
     * Compares each variant's raw id with the given id; with no variants or no match,
     * selectedVariant becomes null.
     */
    private fun Product.setSelectedVariantById(variantId: String?) {
        selectedVariant = variantsObjects
            ?.find { rawIdHelper.rawId(it) == variantId }
    }

    /**
     * Order matters: the gallery index and the option selection must be ready before mapping,
     * because map receives both; selection can still change selectedVariant, which is then read by
     * map.
     */
    private suspend fun setupBlocks() {
        selectedVariant?.let { updateGallerySelectedIndexBasedOnVariant(it) }
        setupProductOptions()

        val blocks = pdpBlockViewMapper.map(
            product = product,
            selectedVariant = selectedVariant,
            productOptionsSelectionMap = productOptionsSelectionMap,
            isFromPlusSizeCollection = isFromPlusSizeCollection,
            galleryImageSelected = galleryImageSelectedIndex,
        )

        // Hands the mapper a mutable copy of the blocks together with the live data it keeps in
        // sync.
        pdpBlockViewMapper.beginSync(blocks.toMutableList(), pdpBlocksStateLiveData)
    }

    /**
     * Called from the mapper's queue; a null result comes only from a gallery change that selects
     * no variant.
     */
    suspend fun createPayload(action: PDPAction): PDPPayload? = when (action) {
        is PDPAction.ToggleFavorite -> updateFavorite(action.newState)
        is PDPAction.ProductOptionValueSelected -> updateProductOption(
            productOptionPosition = action.productOptionPosition,
            productOptionValuePosition = action.productOptionValuePosition
        )
        is PDPAction.VariantSelectionNeeded -> PDPPayload.VariantSelectionNeeded(action.index)
        is PDPAction.GalleryImageChanged -> updateProductOptionFromImage(
            action.imageUrl,
            action.newSelectedIndex
        )
    }

    /**
     * Used for the wishlist and the back result, where any variant will do; add to cart uses
     * selectedVariant alone.
     */
    private fun getSelectedVariantOrDefault(): ProductVariant? {
        return selectedVariant ?: product.firstVariant
    }

    /**
     * availableForSale must be exactly true; a false or null value gives no cart item.
     */
    private fun getSelectedCartItem(): CartItem? = safeLet(product, selectedVariant) { product, variant ->
        if (variant.availableForSale == true) {
            CartItem(
                product = product,
                variant = variant,
                rechargeProduct = rechargeProduct
            )
        } else {
            null
        }
    }

    /**
     * Null once a variant is selected. Otherwise the index of the first option with no choice; for
     * options Size (chosen) and Color (not chosen) that is 1. When every option is chosen but no
     * variant matched, indexOfFirst gives NONE and the getter falls back to 0.
     */
    private val firstUnselectedOptionIndex: Int?
        get() {
            if (selectedVariant != null) return null
            return productOptions.indexOfFirst { productOptionsSelectionMap[it.name] == null }
                .takeIf { it != NONE }
                ?: 0
        }

    /**
     * Success sends the shopper to the cart. A UserException shows its message, or the generic
     * error when the message is null; any other throwable is only logged and the screen stays.
     */
    private fun addToCart(item: CartItem) {
        try {
            cartRepository.addProduct(item)
            navigationEvent = NavigationEvent.Cart
        } catch (exception: Throwable) {
            if (exception is UserException) {
                navigationEvent =
                    NavigationEvent.ErrorDialog(exception.message ?: resourceRepository.getString(R.string.something_went_wrong))
            } else {
                logger.logError(TAG, "error adding to cart", exception)
            }
        }
    }

    /**
     * Without a variant selection block, productOptions stays empty and the selection map is not
     * filled.
     */
    private suspend fun setupProductOptions() {
        if (!pdpBlocksRepository.containsVariantSelectionBlock()) {
            return
        }

        productOptions = pdpBlocksRepository.getProductOptions(product)
        hasColoredProductOption = coloredProductOption != null
        setupProductOptionsSelection()
    }

    private fun setupProductOptionsSelection() {
        // Every option starts unselected so areAllProductOptionsSelected only turns true after the
        // steps below fill each key.
        productOptions.forEach { productOptionsSelectionMap[it.name] = null }

        // A variant chosen by id sets the selection from its options; otherwise the colored
        // option, single-value options and then either plus-size or config-driven auto-selection
        // fill in what they can, with plus-size taking precedence.
        if (selectedVariant != null) {
            selectedVariant?.let { setProductOptionsSelectionFromVariant(it) }
        } else {
            if (hasColoredProductOption) {
                setupColoredProductOptionSelection()
            }

            setSelectionOfOptionsWithSingleValue()

            when {
                isFromPlusSizeCollection && product.hasPlusSizeVariant() -> {
                    autoSelectPlusSizeOptionOnPDPOpen()
                }
                shouldAutoSelectOnPDPOpen() -> {
                    autoSelectOptionsOnPDPOpen()
                }
            }
        }
    }

    fun shouldAutoSelectOnPDPOpen(): Boolean {
        // with a dropdown variant selector: based on auto-select variant config
        // otherwise: check if an inline variant selector exists
        return if (pdpBlocksRepository.hasDropdownVariantSelector()) {
            autoSelectVariantConfig.type.equalsToAny(
                AutoSelectVariantType.PDP_OPEN,
                AutoSelectVariantType.GALLERY_CHANGE
            )
        } else {
            pdpBlocksRepository.hasInlineVariantSelector()
        }
    }

    // Certain products have only one value for each option. Select them right away
    // to prevent forcing customers to select the only selection available.
    private fun setSelectionOfOptionsWithSingleValue() {
        // Each option with exactly one value gets index 0; for a product whose only option is Size
        // with one value, the map becomes Size to 0 and the matching variant is selected.
        productOptions
            .filter { it.values.size == 1 }
            .forEach { productOptionsSelectionMap[it.name] = 0 }

        // The lookup runs before the check, so it uses the partial selection; its result is kept
        // only when the selection is complete.
        val singleVariant = getFirstVariantFromProductOptionsSelection()

        if (areAllProductOptionsSelected()) {
            selectedVariant = singleVariant
        }
    }

    /**
     * Prefers the first available plus-size variant and falls back to the first plus-size variant;
     * with neither, the selection is left as it is.
     */
    private fun autoSelectPlusSizeOptionOnPDPOpen() {
        val variant = product.getFirstAvailablePlusSizeVariant() ?: product.getFirstPlusSizeVariant()

        if (variant != null) {
            setProductOptionsSelectionFromVariant(variant)
        }
    }

    /**
     * Nothing is auto-selected when the product has no gallery images.
     */
    private fun autoSelectOptionsOnPDPOpen() {
        val image = pdpBlocksRepository.getImagesUrls(product, isFromPlusSizeCollection).firstOrNull()

        if (image != null) {
            // try to auto select by first image variant if it's available.
            // if not, try the first variant available.
            // if no variant is available, use the first variant.
            val variant = variantImageMapper.getVariantForImage(image)
                ?.takeIf { it.availableForSale.orFalse() }
                ?: product.getFirstAvailableVariant()
                ?: product.firstVariant

            if (variant != null) {
                setProductOptionsSelectionFromVariant(
                    variant = variant,
                    excludedOptions = if (autoSelectVariantConfig.isNoChangeType || pdpBlocksRepository.hasInlineVariantSelector()) {
                        listOf()
                    } else {
                        autoSelectVariantConfig.excludedOptions
                    }
                )
            }
        }
    }

    /**
     * Variant options are matched to product options by name and to values by value name; names
     * that are excluded, unknown or unmatched are dropped. For variant Size M, Color Red with Size
     * excluded, only Color is set, and if Size is still null the selected variant does not change.
     */
    private fun setProductOptionsSelectionFromVariant(
        variant: ProductVariant,
        excludedOptions: List<String> = listOf()
    ) {
        val variantSelections = variant.selectedOptions.orEmpty()
        val productOptionsWithoutExcludedOptions = filterExcludedProductOptions(excludedOptions)

        variantSelections.mapNotNull { variantSelection ->
            val option = productOptionsWithoutExcludedOptions.find { it.name == variantSelection.name }
            val value = option?.values?.indexOfFirst { it.name == variantSelection.value }

            if (value != null && value != NONE) {
                variantSelection.name to value
            } else {
                null
            }
        }.forEach {
            // Only keys already in the map are written, so a variant option outside productOptions
            // cannot add a key.
            if (productOptionsSelectionMap.containsKey(it.first)) {
                productOptionsSelectionMap[it.first] = it.second
            }
        }

        // Re-applies the colored option index after the loop, since it is derived from the current
        // product rather than from the variant.
        setupColoredProductOptionSelection()

        // On an incomplete selection the previous selectedVariant is kept.
        if (areAllProductOptionsSelected()) {
            selectedVariant = variant
        }
    }

    private fun setupColoredProductOptionSelection() {
        coloredProductOption?.let {
            setSelectedColoredProduct(product = product, coloredProductOption = it)
        }
    }

    /**
     * Only the first colored option is used when there are several.
     */
    private val coloredProductOption: ColoredProductOption?
        get() = productOptions.filterIsInstance<ColoredProductOption>().firstOrNull()

    /**
     * The selected index is the value whose product id equals the current product's id; when none
     * matches, the option is set to null and counts as unselected.
     */
    private fun setSelectedColoredProduct(product: Product, coloredProductOption: ColoredProductOption) {
        val selectedIndex = coloredProductOption.values.indexOfFirst {
            it.product.id == product.id
        }.takeIf { it != NONE }

        productOptionsSelectionMap[coloredProductOption.name] = selectedIndex
    }

    private fun updateProductOptionFromImage(imageUrl: String, newSelectedIndex: Int): PDPPayload.SelectedProductOptionsChanged? {
        // The index is stored even when the method returns null, so later payloads and block
        // rebuilds use the image the shopper is on.
        galleryImageSelectedIndex = newSelectedIndex

        if (!shouldUpdateProductFromImage) {
            return null
        }

        val variant = variantImageMapper.getVariantForImage(imageUrl)

        return if (variant != null) {
            setProductOptionsSelectionFromVariant(
                variant = variant,
                excludedOptions = autoSelectVariantConfig.excludedOptions
            )

            pdpBlockViewMapper.buildSelectedProductOptionsChangedPayload(
                product = product,
                selectedVariant = selectedVariant,
                galleryImageSelectedIndex = galleryImageSelectedIndex,
                hasAvailableVariantFromMatchingSelectedOptions = hasAvailableVariantFromMatchingSelectedOptions,
                productOptionsSelectionMap = productOptionsSelectionMap,
                viewItemsBlocks = blocks
            )
        } else {
            null
        }
    }

    /**
     * True only for the gallery-change config type, with no colored option and at least one option
     * left after the config's exclusions.
     */
    private fun shouldUpdateProductOptionFromImage(): Boolean {
        val updateFromImage = autoSelectVariantConfig.isGalleryChangeType && !hasColoredProductOption
        val filteredProductOptions = filterExcludedProductOptions(autoSelectVariantConfig.excludedOptions)

        return updateFromImage && filteredProductOptions.isNotEmpty()
    }

    /**
     * Sets the chosen value, looks up the variant for the full selection and moves the gallery to
     * that variant's image. With every option chosen, selectedVariant becomes the lookup result,
     * which may be null when no variant matches.
     */
    private fun updateProductOption(productOptionPosition: Int, productOptionValuePosition: Int): PDPPayload.SelectedProductOptionsChanged {
        val selectedOption = productOptions[productOptionPosition]
        productOptionsSelectionMap[selectedOption.name] = productOptionValuePosition

        val singleVariant = getFirstVariantFromProductOptionsSelection()

        if (areAllProductOptionsSelected()) {
            selectedVariant = singleVariant
        }

        (selectedVariant ?: singleVariant)?.let {
            // Uses the partial-selection lookup when no variant is selected, so the gallery can
            // follow even an incomplete choice.
            updateGallerySelectedIndexBasedOnVariant(it)
        }

        return pdpBlockViewMapper.buildSelectedProductOptionsChangedPayload(
            product,
            selectedVariant,
            galleryImageSelectedIndex,
            hasAvailableVariantFromMatchingSelectedOptions,
            productOptionsSelectionMap,
            blocks
        )
    }

    /**
     * Also true for an empty map, which is the case when no variant selection block exists.
     */
    private fun areAllProductOptionsSelected(): Boolean {
        return !productOptionsSelectionMap.containsValue(null)
    }

    private fun getFirstVariantFromProductOptionsSelection(): ProductVariant? {
        return product.variantFromMatchingSelectedOptions(
            selectedOptions = generateSelectedOptions()
        )
    }

    /**
     * Recomputed on each read from the current selection.
     */
    private val hasAvailableVariantFromMatchingSelectedOptions: Boolean
        get() = product.hasAvailableVariantFromMatchingSelectedOptions(
            selectedOptions = generateSelectedOptions()
        )

    /**
     * Produces one SelectedOption per chosen option, skipping unselected ones, so the list can
     * describe a partial selection.
     */
    private fun generateSelectedOptions(): List<SelectedOption> {
        val result = mutableListOf<SelectedOption>()

        productOptions.forEach { productOption ->
            // colored options are not turned into selected options
            if (productOption is ColoredProductOption) return@forEach

            val selectedIndex = productOptionsSelectionMap[productOption.name]
            val selectedProductOptionValue = selectedIndex?.let {
                productOption.values[selectedIndex]
            }

            selectedProductOptionValue?.let { optionValue ->
                result.add(SelectedOption().apply {
                    name = productOption.name
                    value = optionValue.name
                })
            }
        }

        return result
    }

    /**
     * Matches names without regard to case, so an excluded entry size removes an option named
     * Size.
     */
    private fun filterExcludedProductOptions(excludedOptions: List<String>): List<ProductOption> {
        return productOptions.filter {
            !excludedOptions.any { excludedOption ->
                excludedOption.equals(it.name, ignoreCase = true)
            }
        }
    }

    /**
     * Sends the requested state on success. On failure the reverse state is sent: a failed add
     * gives false, and a failed remove gives true, because false.takeIf with false is null and the
     * elvis yields true.
     */
    private suspend fun updateFavorite(isFavorite: Boolean): PDPPayload.FavoriteChanged {
        val isSuccessful = if (isFavorite) {
            addSelectedVariantToWishList()
        } else {
            removeProductFromWishList()
        }

        return PDPPayload.FavoriteChanged(
            if (isSuccessful) isFavorite else false.takeIf { isFavorite } ?: true
        )
    }

    /**
     * Adds the selected variant, or the first one when none is selected; a product with no
     * variants reports failure without a call.
     */
    private suspend fun addSelectedVariantToWishList(): Boolean {
        val productVariant = getSelectedVariantOrDefault() ?: return false

        return try {
            wishListRepository.addItemToWishList(rawIdHelper.rawId(productVariant), product)
            // An analytics failure after the add goes through the same error handling, which shows
            // the wishlist error and reports failure.
            try {
                analyticsHelper.logFavoritedItem(product)
                true
            } catch (analyticsException: Throwable) {
                analyticsException.handleWishListError()
            }
        } catch (throwable: Throwable) {
            throwable.handleWishListError()
        }
    }

    private suspend fun removeProductFromWishList(): Boolean {
        return try {
            wishListRepository.removeProductFromWishList(product)
            true
        } catch (throwable: Throwable) {
            throwable.handleWishListError()
        }
    }

    /**
     * NoVariantsToRemoveFromWishlistException counts as success; any other throwable shows the
     * wishlist error dialog and returns false.
     */
    private fun Throwable.handleWishListError(): Boolean {
        return if (this is NoVariantsToRemoveFromWishlistException) {
            true
        } else {
            navigationEvent = NavigationEvent.ErrorDialog(message = getWishListError())
            false
        }
    }

    /**
     * Only the color-less case is handled here; a null image index leaves the gallery where it is.
     */
    private fun updateGallerySelectedIndexBasedOnVariant(variant: ProductVariant) {
        // only update selected index when product has no colors options
        if (hasColoredProductOption) return

        variantImageMapper.getIndexOfImageForVariant(variant)?.let {
            galleryImageSelectedIndex = it
        }
    }
}

private const val TAG = "ProductDetailsViewModel"
/**
 * Sentinel returned by indexOfFirst when nothing matches.
 */
private const val NONE = -1
/**
 * Request code compared in onBackPressed to decide whether a result intent is built.
 */
internal const val REQUEST_CODE_PRODUCT_DETAILS = 1057
