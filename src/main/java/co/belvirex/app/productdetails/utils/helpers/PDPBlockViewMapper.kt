/*
 * Turns a Shopify Storefront product into the ordered list of view items shown on the product
 * details page, one item per configured PDPBlock that passes shouldIncludeBlock. map drives the
 * flow: it asks pdpBlocksRepository for the configured blocks, drops those whose tag, video,
 * subscription or other precondition fails, and dispatches each remaining block to a build method.
 * Builders whose data is slow to fetch return a placeholder item with an empty list and push a
 * suspend job onto the shared blockStateUpdater. Each job yields a PDPPayload, and beginSync hands
 * that updater the block list and the LiveData it reports to. When the user changes an option
 * selection, buildSelectedProductOptionsChangedPayload recomputes price, availability, installment
 * text and option lists synchronously into a single payload.
 */
package co.belvirex.app.productdetails.utils.helpers

import androidx.annotation.ColorInt
import androidx.lifecycle.MutableLiveData
import co.belvirex.app.R
import co.belvirex.app.foursixty.utils.sealeds.FourSixtyItem
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.models.productoption.ColoredProductOption
import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.models.productoption.ProductOptionValue
import co.belvirex.app.models.promobanner.PromoBannerConfig
import co.belvirex.app.productdetails.models.blocks.DisplayMethod
import co.belvirex.app.productdetails.models.blocks.ImageBannerDestination
import co.belvirex.app.productdetails.models.blocks.InstallmentProviderVendor
import co.belvirex.app.productdetails.models.blocks.LinkSourceType
import co.belvirex.app.productdetails.models.blocks.PDPBlock
import co.belvirex.app.productdetails.models.productoptions.SisterProductOption
import co.belvirex.app.productdetails.utils.enums.ProductAvailabilityType
import co.belvirex.app.productdetails.utils.enums.ProductOptionType
import co.belvirex.app.productdetails.utils.pokos.DisplayTag
import co.belvirex.app.productdetails.utils.pokos.PDPBlockState
import co.belvirex.app.productdetails.utils.pokos.viewitems.ExternalProductVideoViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.GalleryViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ImageBannerViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.InstallmentProviderViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.LinkViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PaymentViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductDescriptionViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductInfoViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductTagsViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ProductVideoViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.PromoBannerViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.RecentlyViewedViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.RelatedProductsViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ReviewsViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ShareViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ShoppableInstagramViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.SubscriptionViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.UnknownViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.VideoBannerViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.VariantSelectionDropdownViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.VariantSelectionInlineViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionDropdownViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoption.ProductOptionInlineViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueDropdownViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.variantselectors.productoptionvalue.ProductOptionValueInlineViewItem
import co.belvirex.app.productdetails.utils.repositories.blocks.PDPBlocksRepository
import co.belvirex.app.productdetails.utils.repositories.blocks.PDPBlocksRepositoryInterface
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepository
import co.belvirex.app.search.utils.repositories.photosearch.PhotoSearchRepositoryInterface
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.enums.InstallmentPaymentType
import co.belvirex.app.utils.enums.IntegrationsValues
import co.belvirex.app.utils.extensions.containsAny
import co.belvirex.app.utils.extensions.equalsToAny
import co.belvirex.app.utils.extensions.asColor
import co.belvirex.app.utils.extensions.isNotNull
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.extensions.orTrue
import co.belvirex.app.utils.extensions.orZero
import co.belvirex.app.utils.extensions.shopify.getAvailableSelectedOptions
import co.belvirex.app.utils.extensions.shopify.availableVariants
import co.belvirex.app.utils.extensions.shopify.getFormattedTitle
import co.belvirex.app.utils.extensions.shopify.getProductExternalVideoSource
import co.belvirex.app.utils.extensions.shopify.getProductVideoSource
import co.belvirex.app.utils.extensions.shopify.shopUrl
import co.belvirex.app.utils.extensions.shopify.variantsObjects
import co.belvirex.app.utils.extensions.shopify.hasOnlyOneVariant
import co.belvirex.app.utils.helpers.PriceHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.pokos.ItemPrice
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepository
import co.belvirex.app.utils.repositories.installmentpayments.InstallmentPaymentRepositoryInterface
import co.belvirex.app.utils.repositories.productoptions.ProductOptionsRepository
import co.belvirex.app.utils.repositories.productoptions.ProductOptionsRepositoryInterface
import co.belvirex.app.utils.repositories.promobanner.PromoBannerRepository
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
import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID
import kotlinx.coroutines.runBlocking

/**
 * Every collaborator has a default of a singleton object or a fresh instance, so the mapper can be
 * built with no arguments while any dependency can still be swapped by passing another
 * implementation. The single blockStateUpdater is shared by every builder that queues work, so
 * detaching it through cancelAsyncRequests affects all of them.
 */
class PDPBlockViewMapper(
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val shopifyStoreRepository: ShopifyStoreRepositoryInterface = ShopifyStoreRepository,
    private val installmentPaymentRepository: InstallmentPaymentRepositoryInterface = InstallmentPaymentRepository,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val pdpBlocksRepository: PDPBlocksRepositoryInterface = PDPBlocksRepository(),
    private val integrationsValues: IntegrationsValues.Companion = IntegrationsValues.Companion,
    private val priceHelper: PriceHelper = PriceHelper,
    private val wishListRepository: WishListRepositoryInterface = WishListRepository,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val rechargeRepository: RechargeRepositoryInterface = RechargeRepository,
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val promoBannerRepository: PromoBannerRepository = PromoBannerRepository,
    private val photoSearchRepository: PhotoSearchRepositoryInterface = PhotoSearchRepository,
    private val productOptionsRepository: ProductOptionsRepositoryInterface = ProductOptionsRepository(),
    private val blockStateUpdater: BlockStateUpdater = BlockStateUpdater()
) {

    companion object {
        /**
         * Upper bound on the tags returned by buildProductTags, counting custom tags and plain
         * tags together.
         */
        private const val MAX_PRODUCT_TAGS = 3
    }

    /**
     * Keeps the order in which pdpBlocksRepository returns the blocks, so the page layout follows
     * that configuration. Filtering runs before conversion, which means hidden blocks never queue
     * asynchronous work. Converting a block can add jobs to blockStateUpdater as a side effect. An
     * empty block list yields an empty result.
     */
    fun map(
        product: Storefront.Product,
        selectedVariant: Storefront.ProductVariant? = null,
        productOptionsSelectionMap: Map<String, Int?>,
        isFromPlusSizeCollection: Boolean,
        galleryImageSelected: Int
    ): List<PDPBlockViewItem> {
        return pdpBlocksRepository.getPDPBlocks()
            .filter { shouldIncludeBlock(it, product) }
            .map {
                convert(
                    block = it,
                    product = product,
                    selectedVariant = selectedVariant,
                    productOptionsSelectionMap = productOptionsSelectionMap,
                    isFromPlusSizeCollection = isFromPlusSizeCollection,
                    galleryImageSelected = galleryImageSelected,
                )
            }
    }

    /**
     * Dispatches on the concrete PDPBlock subtype. Any subtype without a branch becomes an
     * UnknownViewItem rather than failing. Reviews gets a bare ReviewsViewItem because, in this
     * class, the review data is queued only by buildProductInfo. selectedVariant may be null, in
     * which case the builders fall back to product-level data.
     */
    private fun convert(
        block: PDPBlock,
        product: Storefront.Product,
        selectedVariant: Storefront.ProductVariant? = null,
        productOptionsSelectionMap: Map<String, Int?>,
        isFromPlusSizeCollection: Boolean,
        galleryImageSelected: Int
    ): PDPBlockViewItem {
        return when (block) {
            is PDPBlock.ProductInfo -> buildProductInfo(
                product = product,
                variant = selectedVariant
            )

            is PDPBlock.PaymentButtons -> buildPaymentBlock(
                block = block,
                product = product,
                selectedVariant = selectedVariant
            )

            is PDPBlock.InstallmentProvider -> buildInstallmentProviderBlock(
                pdpBlock = block,
                product = product,
                variant = selectedVariant
            )

            is PDPBlock.ProductDescription -> buildProductDescription(
                pdpBlock = block,
                descriptionHtml = product.descriptionHtml
            )

            is PDPBlock.Share -> buildShareBlock(
                productUrl = product.shopUrl
            )

            is PDPBlock.ImageBanner -> buildImageBanner(
                pdpBlock = block
            )

            is PDPBlock.Link -> buildLink(
                pdpBlock = block
            )

            is PDPBlock.ProductTags -> buildProductTags(
                block = block,
                productTags = product.tags
            )

            is PDPBlock.Gallery -> buildGallery(
                product = product,
                isFromPlusSizeCollection = isFromPlusSizeCollection,
                galleryImageSelected = galleryImageSelected
            )

            is PDPBlock.VideoBanner -> buildVideoBanner(
                pdpBlock = block
            )

            is PDPBlock.VariantSelectionDropdown -> buildVariantSelectionDropdown(
                product = product,
                productOptionsSelectionMap = productOptionsSelectionMap,
                optionsToDisplayImagesInDropdown = block.optionsToDisplayImagesInDropdown
            )

            is PDPBlock.VariantSelectionInline -> buildVariantSelectionInline(
                product = product,
                productOptionsSelectionMap = productOptionsSelectionMap
            )

            is PDPBlock.RecentlyViewed -> buildRecentlyViewed(
                productId = product.id
            )

            is PDPBlock.ProductVideo -> buildProductVideo(
                product = product
            )

            is PDPBlock.Reviews -> ReviewsViewItem()

            is PDPBlock.ShoppableInstagram -> buildShoppableInstagram(
                block = block,
                product = product
            )

            is PDPBlock.RelatedProducts -> buildRelatedProducts(
                pdpBlock = block,
                product = product
            )

            is PDPBlock.Subscription -> buildSubscription(
                product = product
            )

            is PDPBlock.SisterProducts -> buildSisterProducts(
                product = product
            )

            else -> UnknownViewItem()
        }
    }

    /**
     * Decides visibility per block type; every type not listed is always shown. Link, ImageBanner
     * and VideoBanner use visibleByTag: with block tags ["sale"] and product tags ["new"] the
     * block is hidden, and with empty block tags it is shown. ProductTags instead needs a real
     * match against the union of its productTags and every custom tag's tag list, so a block with
     * no tags at all is hidden. InstallmentProvider depends only on the block's currency setting,
     * not on the product.
     */
    fun shouldIncludeBlock(block: PDPBlock, product: Storefront.Product): Boolean {
        return when (block) {
            is PDPBlock.InstallmentProvider -> installmentPaymentRepository.shouldShowInstallmentPay(block.displayInCurrentCurrency)
            is PDPBlock.ProductDescription -> !product.descriptionHtml.isNullOrBlank()
            is PDPBlock.Link -> visibleByTag(block.tags, product.tags)
            is PDPBlock.ProductTags -> hasAnyTag(block.productTags + block.customTags.map { it.tags }.flatten(), product.tags)
            is PDPBlock.ImageBanner -> visibleByTag(block.tags, product.tags)
            is PDPBlock.ProductVideo -> hasAnyProductVideo(product = product)
            is PDPBlock.VideoBanner -> visibleByTag(block.tags, product.tags)
            is PDPBlock.Subscription -> hasSubscriptions(product)
            is PDPBlock.SisterProducts -> hasAnyValidSisterProduct(product)
            else -> true
        }
    }

    /**
     * Detaches the shared blockStateUpdater, which is what every queued job in this class goes
     * through.
     */
    fun cancelAsyncRequests() {
        blockStateUpdater.detach()
    }

    /**
     * Visible only when checkRechargeable returns a non-null result; the same lookup supplies the
     * discount used in buildSubscription.
     */
    private fun hasSubscriptions(product: Storefront.Product): Boolean {
        return rechargeRepository.checkRechargeable(product).isNotNull()
    }

    /**
     * Passes blockTags to the containsAny extension on productTags as its vararg, so an empty
     * blockTags list reaches it as zero arguments.
     */
    private fun hasAnyTag(blockTags: List<String>, productTags: List<String>): Boolean {
        return productTags.containsAny(*blockTags.toTypedArray())
    }

    /**
     * An empty tag list on the block short-circuits to true, so untagged blocks show on every
     * product.
     */
    private fun visibleByTag(blockTags: List<String>, productTags: List<String>): Boolean {
        return blockTags.isEmpty() || hasAnyTag(blockTags = blockTags, productTags = productTags)
    }

    /**
     * True when the product has a hosted video with a URL, or an external video whose embedded URL
     * yields an ID from getYoutubeVideoId. buildProductVideo checks the same two sources in the
     * same order.
     */
    private fun hasAnyProductVideo(product: Storefront.Product): Boolean {
        return product.getProductVideoSource()?.url.isNotNull()
                || product.getProductExternalVideoSource()?.embeddedUrl?.getYoutubeVideoId().isNotNull()
    }

    /**
     * Visible only when the repository can produce a sister product option; buildSisterProducts
     * repeats this lookup to build the values.
     */
    private fun hasAnyValidSisterProduct(product: Storefront.Product): Boolean {
        return pdpBlocksRepository.getSisterProductOption(product).isNotNull()
    }

    /**
     * The price fields are computed synchronously from the selected variant, or from the product
     * when the variant is null. Reviews are fetched later by a queued job. In that job a null
     * review result gives showReviews false, a null average and zero reviews, while a found review
     * yields a ProductWithReview pairing it with this product.
     */
    fun buildProductInfo(product: Storefront.Product, variant: Storefront.ProductVariant?): ProductInfoViewItem {
        val itemPrice = priceHelper.getItemPrice(variant = variant, product = product)

        blockStateUpdater.addToQueue {
            val productReview = pdpBlocksRepository.getReviews(product = product)

            PDPPayload.ReviewsLoaded(
                productWithReviews = productReview?.let { ProductWithReview(product, it) },
                showReviews = productReview.isNotNull(),
                averageRating = productReview?.averageRating,
                numberOfReviews = productReview?.total.orZero()
            )
        }

        // The last three constructor arguments are positional and fixed, so this item always
        // starts with the same values in those slots.
        return ProductInfoViewItem(
            productTitle = product.getFormattedTitle(),
            price = itemPrice.currentPriceAsCurrency().orEmpty(),
            hasDiscount = itemPrice.hasDiscount(),
            compareAtPrice = itemPrice.originalPriceAsCurrency(),
            priceColorRes = itemPrice.getPriceColor(),
            false,
            null,
            0
        )
    }

    /**
     * Availability is resolved in a fixed order. First comes the selected variant's own flag. Next
     * comes the only variant of a single-variant product. Last, whether any variant is available.
     * Every null along those chains counts as unavailable through orFalse. For example, with no
     * selection and one variant whose availableForSale is false, the result is false.
     */
    fun buildPaymentBlock(block: PDPBlock.PaymentButtons, product: Storefront.Product, selectedVariant: Storefront.ProductVariant?): PaymentViewItem {
        val productHasAvailableVariant = when {
            selectedVariant != null -> selectedVariant.availableForSale.orFalse()
            product.hasOnlyOneVariant() -> product.variantsObjects?.firstOrNull()?.availableForSale.orFalse()
            else -> product.availableVariants?.isNotEmpty().orFalse()
        }

        // A null or empty ctaCopy both fall back to the localized add_to_cart string.
        return PaymentViewItem(
            productAvailability = getProductAvailabilityType(productHasAvailableVariant = productHasAvailableVariant),
            addToBagButtonText = block.ctaCopy.takeIf { !it.isNullOrEmpty() }
                ?: resourceRepository.getString(R.string.add_to_cart)
        )
    }

    /**
     * Maps a yes/no availability into three states. Unavailable products show
     * NOTIFY_WHEN_AVAILABLE when either the KLAVIYO or SAILTHRU integration is enabled. For
     * example, a product that is not available on a store where isFIGS() is true and KLAVIYO is
     * enabled gives OUT_OF_STOCK when notifyWhenAvailable is false. It gives NOTIFY_WHEN_AVAILABLE
     * when that option is null, because orTrue turns null into true before the negation.
     */
    private fun getProductAvailabilityType(productHasAvailableVariant: Boolean): ProductAvailabilityType {
        // The KLAVIYO flag counts only when the integration entry exists, is enabled, and the
        // configured shopifyStore does not equal the one literal compared here.
        val isKlaviyoEnabledForNotifyWhenAvailable = integrationsValues.getIntegration(IntegrationsValues.KLAVIYO)?.enabled.orFalse()
                && belvirexConfiguration.app?.shopifyStore != "urbanplanet"
        val isSailthruEnabledForNotifyWhenAvailable = integrationsValues.getIntegration(IntegrationsValues.SAILTHRU)?.enabled.orFalse()
        val isFigsShopWithoutNotify = shopifyStoreRepository.isFIGS() && isKlaviyoEnabledForNotifyWhenAvailable &&
                belvirexConfiguration.themeOptions?.notifyWhenAvailable.orTrue().not()

        // The order of the branches matters: an available product is AVAILABLE regardless of
        // integrations, and the FIGS check must come before the generic notify check, or those
        // shops would show notify instead of out of stock.
        return when {
            productHasAvailableVariant -> ProductAvailabilityType.AVAILABLE
            isFigsShopWithoutNotify -> ProductAvailabilityType.OUT_OF_STOCK
            isKlaviyoEnabledForNotifyWhenAvailable || isSailthruEnabledForNotifyWhenAvailable -> ProductAvailabilityType.NOTIFY_WHEN_AVAILABLE
            else -> ProductAvailabilityType.OUT_OF_STOCK
        }
    }

    /**
     * A null or empty block title falls back to the localized description string, and a missing
     * display method defaults to MODAL. The HTML is passed through unchanged; shouldIncludeBlock
     * has already dropped products whose description is null or blank.
     */
    fun buildProductDescription(pdpBlock: PDPBlock.ProductDescription, descriptionHtml: String): ProductDescriptionViewItem {
        return ProductDescriptionViewItem(
            title = pdpBlock.title.takeIf { !it.isNullOrEmpty() } ?: resourceRepository.getString(R.string.description),
            displayMethod = pdpBlock.displayMethod ?: DisplayMethod.MODAL,
            description = descriptionHtml
        )
    }

    /**
     * Resolves the vendor to a payment type once and uses it for both text and logo. When the
     * vendor is unmapped, the text is null and the logo lookup receives an empty payment name.
     */
    fun buildInstallmentProviderBlock(pdpBlock: PDPBlock.InstallmentProvider, product: Storefront.Product, variant: Storefront.ProductVariant?): InstallmentProviderViewItem {
        val installmentPaymentType = getInstallmentPaymentType(pdpBlock)
        val installmentProviderText = getInstallmentProviderText(product, variant, installmentPaymentType)
        val installmentProviderLogo = installmentPaymentRepository.getInstallmentProviderLogo(installmentPaymentType?.paymentName.orEmpty())

        return InstallmentProviderViewItem(
            text = installmentProviderText,
            vendorLogoRes = installmentProviderLogo
        )
    }

    /**
     * Uses the current price of the selected variant, or of the product when there is none. It
     * returns null instead of calling the repository when no payment type could be resolved.
     */
    private fun getInstallmentProviderText(product: Storefront.Product, variant: Storefront.ProductVariant?, installmentPaymentType: InstallmentPaymentType?): String? {
        val itemPrice = priceHelper.getItemPrice(variant, product)
        return installmentPaymentType?.let { installmentPaymentRepository.getInstallmentProviderText(itemPrice.currentPrice, it) }
    }

    /**
     * Translates the block's vendor enum into the app-wide payment type one to one for the five
     * listed vendors. A null vendor or any other value yields null, which suppresses the
     * installment text.
     */
    private fun getInstallmentPaymentType(pdpBlock: PDPBlock.InstallmentProvider): InstallmentPaymentType? {
        val installmentPaymentVendor = pdpBlock.vendor

        return installmentPaymentVendor?.let {
            when (it) {
                InstallmentProviderVendor.QUADPAY -> InstallmentPaymentType.QUADPAY
                InstallmentProviderVendor.AFTERPAY -> InstallmentPaymentType.AFTERPAY
                InstallmentProviderVendor.KLARNA -> InstallmentPaymentType.KLARNA
                InstallmentProviderVendor.SEZZLE -> InstallmentPaymentType.SEZZLE
                InstallmentProviderVendor.AFFIRM -> InstallmentPaymentType.AFFIRM
                else -> null
            }
        }
    }

    /**
     * Missing display method and source type default to MODAL and URL. A missing multiplier
     * becomes 1f, which leaves the layout ratio unscaled.
     */
    fun buildLink(pdpBlock: PDPBlock.Link): LinkViewItem {
        return LinkViewItem(
            title = pdpBlock.title,
            displayMethod = pdpBlock.displayMethod ?: DisplayMethod.MODAL,
            sourceType = pdpBlock.linkSourceType ?: LinkSourceType.URL,
            source = pdpBlock.source,
            ratioMultiplier = pdpBlock.multiplier ?: 1f
        )
    }

    /**
     * Returns an empty list at once; the recently viewed products, looked up by this product's ID,
     * arrive only as the RecentlyViewedLoaded payload of the queued job.
     */
    private fun buildRecentlyViewed(productId: ID): RecentlyViewedViewItem {
        blockStateUpdater.addToQueue {
            PDPPayload.RecentlyViewedLoaded(recentlyViewed = pdpBlocksRepository.getRecentlyViewedProducts(productId))
        }

        return RecentlyViewedViewItem(emptyList())
    }

    /**
     * The title is resolved now, with a null or empty block title replaced by the localized
     * you_may_also_like string. The product list starts empty and is fetched in the queued job,
     * using the block's relationship both for the query and in the payload.
     */
    fun buildRelatedProducts(pdpBlock: PDPBlock.RelatedProducts, product: Storefront.Product): RelatedProductsViewItem {
        val title = pdpBlock.title.takeIf { !it.isNullOrEmpty() } ?: resourceRepository.getString(R.string.you_may_also_like)

        blockStateUpdater.addToQueue {
            val nostoRelationship = pdpBlock.relationship
            PDPPayload.RelatedProductsLoaded(
                relationship = nostoRelationship,
                products = pdpBlocksRepository.getRelatedProducts(product, nostoRelationship)
            )
        }

        return RelatedProductsViewItem(
            title = title,
            emptyList(),
            relationship = pdpBlock.relationship
        )
    }

    /**
     * Builds at most MAX_PRODUCT_TAGS display tags, custom ones first. For example, with two
     * matching custom tags, block productTags [a, b, c] and product tags [b, c], the list becomes
     * custom1, custom2, b, c, and take keeps custom1, custom2, b. With three or more matching
     * custom tags no plain tags are added at all.
     */
    fun buildProductTags(block: PDPBlock.ProductTags, productTags: List<String>): ProductTagsViewItem {
        val displayTags = mutableListOf<DisplayTag>()

        /**
         * NOTE: Custom tags take priority over plain product tags, so the custom tags matching any of the product tags are added first.
         */
        val customTags = block.customTags.filter {
            // A custom tag qualifies when any one of its tag strings appears on the product; its
            // own colours are carried over unchanged.
            productTags.containsAny(*it.tags.toTypedArray())
        }.map {
            DisplayTag(
                displayName = it.displayName,
                textColor = it.textColor,
                backgroundColor = it.backgroundColor
            )
        }.toMutableList()

        /**
         * NOTE: If there is still room, the tags shared by the block and the product are added after them.
         */
        if (customTags.size < MAX_PRODUCT_TAGS) {
            // intersect keeps the order of block.productTags and drops duplicates, so a plain tag
            // listed twice in the block shows once. Plain tags get only a display name.
            customTags.addAll(
                block.productTags.intersect(productTags).map {
                    DisplayTag(it)
                }
            )
        }

        displayTags.addAll(customTags)

        // The add step above can overshoot the limit, so the final list is trimmed here.
        return ProductTagsViewItem(tags = displayTags.take(MAX_PRODUCT_TAGS))
    }

    /**
     * Returns an empty option list at once; the real dropdown options are built by
     * loadDropdownOptions inside the queued job, using the current selection map.
     */
    fun buildVariantSelectionDropdown(
        product: Storefront.Product,
        productOptionsSelectionMap: Map<String, Int?>,
        optionsToDisplayImagesInDropdown: List<String>
    ): VariantSelectionDropdownViewItem {
        blockStateUpdater.addToQueue {
            loadDropdownOptions(product, productOptionsSelectionMap, optionsToDisplayImagesInDropdown)
        }

        return VariantSelectionDropdownViewItem(productOptions = emptyList())
    }

    /**
     * Shared by the queued job and by the synchronous runBlocking call in
     * buildSelectedProductOptionsChangedPayload, so both paths produce identical option lists.
     * Colored options take their images from the option values. All other options resolve images
     * through variant lookup, but only for option names in optionsToDisplayImagesInDropdown.
     */
    internal suspend fun loadDropdownOptions(
        product: Storefront.Product,
        productOptionsSelectionMap: Map<String, Int?>,
        optionsToDisplayImagesInDropdown: List<String>
    ): PDPPayload.DropdownProductOptionsLoaded {
        val options = pdpBlocksRepository.getProductOptions(product)
            .map { productOption ->
                when (productOption) {
                    is ColoredProductOption -> buildColoredProductOptionDropdownViewItem(
                        product = product,
                        productOption = productOption,
                        productOptionsSelectionMap = productOptionsSelectionMap
                    )

                    else -> buildProductOptionDropdownViewItem(
                        product = product,
                        productOption = productOption,
                        productOptionsSelectionMap = productOptionsSelectionMap,
                        optionsToDisplayImagesInDropdown = optionsToDisplayImagesInDropdown
                    )
                }
            }

        return PDPPayload.DropdownProductOptionsLoaded(
            options = options
        )
    }

    /**
     * The title is the bare option name. The other option builders format it with R.string.select.
     * showDropdownModalOnClick is true only for more than one value.
     */
    private fun buildColoredProductOptionDropdownViewItem(
        product: Storefront.Product,
        productOption: ColoredProductOption,
        productOptionsSelectionMap: Map<String, Int?>
    ): ProductOptionDropdownViewItem {
        // The image URL is taken straight from each colored value, so
        // optionsToDisplayImagesInDropdown has no effect on colored options.
        return ProductOptionDropdownViewItem(
            name = productOption.name,
            productOptionType = ProductOptionType.COLORED_PRODUCT,
            values = productOption.values.mapIndexed { productOptionValueIndex, productOptionValue ->
                buildProductOptionDropdownValueViewItem(
                    product = product,
                    productOption = productOption,
                    productOptionValue = productOptionValue,
                    productOptionValueIndex = productOptionValueIndex,
                    productOptionsSelectionMap = productOptionsSelectionMap,
                    imageUrl = productOptionValue.imageUrl
                )
            },
            showDropdownModalOnClick = productOption.values.size > 1
        )
    }

    /**
     * Mirrors buildVariantSelectionDropdown: an empty placeholder now, with loadInlineOptions run
     * in the queued job.
     */
    fun buildVariantSelectionInline(
        product: Storefront.Product,
        productOptionsSelectionMap: Map<String, Int?>
    ): VariantSelectionInlineViewItem {
        blockStateUpdater.addToQueue {
            loadInlineOptions(product, productOptionsSelectionMap)
        }

        return VariantSelectionInlineViewItem(productOptions = emptyList())
    }

    /**
     * Resolves the merchant accent colour once for all options, falling back to black when it is
     * missing. Colored and plain options differ only in the ProductOptionType they are tagged
     * with.
     */
    internal suspend fun loadInlineOptions(
        product: Storefront.Product,
        productOptionsSelectionMap: Map<String, Int?>
    ): PDPPayload.InlineProductOptionsLoaded {
        val accentColor = belvirexConfiguration.merchantThemeAccent?.asColor
            ?: resourceRepository.getColorInt(co.belvirex.app.R.color.black)

        val options = pdpBlocksRepository.getProductOptions(product)
            .map { productOption ->
                when (productOption) {
                    is ColoredProductOption -> buildColoredProductOptionInlineViewItem(
                        product = product,
                        productOption = productOption,
                        productOptionsSelectionMap = productOptionsSelectionMap,
                        accentColor = accentColor
                    )

                    else -> buildProductOptionInlineViewItem(
                        product = product,
                        productOption = productOption,
                        productOptionsSelectionMap = productOptionsSelectionMap,
                        accentColor = accentColor
                    )
                }
            }

        return PDPPayload.InlineProductOptionsLoaded(
            options = options
        )
    }

    /**
     * Unlike the colored dropdown, the inline colored option formats its name with R.string.select
     * and carries the accent colour instead of images.
     */
    private fun buildColoredProductOptionInlineViewItem(
        product: Storefront.Product,
        productOption: ColoredProductOption,
        productOptionsSelectionMap: Map<String, Int?>,
        @ColorInt accentColor: Int
    ): ProductOptionInlineViewItem {
        return ProductOptionInlineViewItem(
            name = resourceRepository.getString(R.string.select, productOption.name),
            productOptionType = ProductOptionType.COLORED_PRODUCT,
            values = productOption.values.mapIndexed { productOptionValueIndex, productOptionValue ->
                buildProductOptionInlineValueViewItem(
                    product = product,
                    productOption = productOption,
                    productOptionValue = productOptionValue,
                    productOptionValueIndex = productOptionValueIndex,
                    productOptionsSelectionMap = productOptionsSelectionMap,
                    accentColor = accentColor
                )
            }
        )
    }

    /**
     * Each value gets an image URL only when this option's name is listed for images; otherwise
     * the URL is null.
     */
    private fun buildProductOptionDropdownViewItem(
        product: Storefront.Product,
        productOption: ProductOption,
        productOptionsSelectionMap: Map<String, Int?>,
        optionsToDisplayImagesInDropdown: List<String>
    ): ProductOptionDropdownViewItem {
        return ProductOptionDropdownViewItem(
            name = resourceRepository.getString(R.string.select, productOption.name),
            productOptionType = ProductOptionType.PRODUCT,
            values = productOption.values.mapIndexed { productOptionValueIndex, productOptionValue ->
                buildProductOptionDropdownValueViewItem(
                    product = product,
                    productOption = productOption,
                    productOptionValue = productOptionValue,
                    productOptionValueIndex = productOptionValueIndex,
                    productOptionsSelectionMap = productOptionsSelectionMap,
                    imageUrl = getProductOptionValueImageUrl(
                        product = product,
                        optionName = productOption.name,
                        optionValueName = productOptionValue.name,
                        optionsToDisplayImagesInDropdown = optionsToDisplayImagesInDropdown
                    )
                )
            },
            showDropdownModalOnClick = productOption.values.size > 1
        )
    }

    /**
     * Same shape as the colored inline builder, tagged PRODUCT instead of COLORED_PRODUCT.
     */
    private fun buildProductOptionInlineViewItem(
        product: Storefront.Product,
        productOption: ProductOption,
        productOptionsSelectionMap: Map<String, Int?>,
        @ColorInt accentColor: Int
    ): ProductOptionInlineViewItem {
        return ProductOptionInlineViewItem(
            name = resourceRepository.getString(R.string.select, productOption.name),
            productOptionType = ProductOptionType.PRODUCT,
            values = productOption.values.mapIndexed { productOptionValueIndex, productOptionValue ->
                buildProductOptionInlineValueViewItem(
                    product = product,
                    productOption = productOption,
                    productOptionValue = productOptionValue,
                    productOptionValueIndex = productOptionValueIndex,
                    productOptionsSelectionMap = productOptionsSelectionMap,
                    accentColor = accentColor
                )
            }
        )
    }

    /**
     * isSelected compares the index stored under the option name with this value's position in the
     * option. For example, a map {"Size": 2} selects the third Size value. A missing key or a null
     * index means nothing is selected. Availability depends on the whole selection map, so it can
     * change whenever any other option changes.
     */
    private fun buildProductOptionDropdownValueViewItem(
        product: Storefront.Product,
        productOption: ProductOption,
        productOptionValue: ProductOptionValue,
        productOptionValueIndex: Int,
        productOptionsSelectionMap: Map<String, Int?>,
        imageUrl: String?,
    ): ProductOptionValueDropdownViewItem {
        return ProductOptionValueDropdownViewItem(
            name = productOptionValue.name,
            isSelected = productOptionsSelectionMap[productOption.name]?.let {
                it == productOptionValueIndex
            } ?: false,
            isAvailableForPurchase = productOptionsRepository.isProductOptionValueAvailableForPurchase(
                product = product,
                productOptionValue = productOptionValue,
                productOption = productOption,
                productOptionsSelectionMap = productOptionsSelectionMap
            ),
            imageUrl = imageUrl
        )
    }

    /**
     * Same selection and availability rules as the dropdown value builder, with the accent colour
     * replacing the image URL.
     */
    private fun buildProductOptionInlineValueViewItem(
        product: Storefront.Product,
        productOption: ProductOption,
        productOptionValue: ProductOptionValue,
        productOptionValueIndex: Int,
        productOptionsSelectionMap: Map<String, Int?>,
        @ColorInt accentColor: Int,
    ): ProductOptionValueInlineViewItem {
        return ProductOptionValueInlineViewItem(
            name = productOptionValue.name,
            isSelected = productOptionsSelectionMap[productOption.name]?.let {
                it == productOptionValueIndex
            } ?: false,
            isAvailableForPurchase = productOptionsRepository.isProductOptionValueAvailableForPurchase(
                product = product,
                productOptionValue = productOptionValue,
                productOption = productOption,
                productOptionsSelectionMap = productOptionsSelectionMap
            ),
            colorInt = accentColor
        )
    }

    /**
     * The option name is matched case-insensitively against the configured list, and a name that
     * is not listed returns null. The first variant with an available selected option whose value
     * equals optionValueName supplies the image.
     */
    private fun getProductOptionValueImageUrl(
        product: Storefront.Product,
        optionName: String,
        optionValueName: String,
        optionsToDisplayImagesInDropdown: List<String>
    ): String? {
        if (optionName.equalsToAny(*optionsToDisplayImagesInDropdown.toTypedArray(), ignoreCase = true).not()) {
            return null
        }

        // Get matching variant for given optionValueName
        val matchingVariant = product.variantsObjects
            ?.firstOrNull { it.getAvailableSelectedOptions().any { selectedOption -> selectedOption.value == optionValueName} }
            ?: return null

        // A matching variant without an image yields an empty string, while no matching variant
        // yields null, so callers can tell the two cases apart.
        return matchingVariant.image?.transformedSrc.orEmpty()
    }

    /**
     * Embeds the product's shop URL into the localized share_product_message template.
     */
    fun buildShareBlock(productUrl: String): ShareViewItem {
        return ShareViewItem(
            shareMessage = resourceRepository.getString(R.string.share_product_message, productUrl)
        )
    }

    /**
     * A missing source becomes an empty string and a missing destination becomes STATIC. A missing
     * multiplier becomes 1f.
     */
    fun buildImageBanner(pdpBlock: PDPBlock.ImageBanner): ImageBannerViewItem {
        return ImageBannerViewItem(
            source = pdpBlock.source.orEmpty(),
            destination = pdpBlock.destination ?: ImageBannerDestination.STATIC,
            destinationSource = pdpBlock.destinationSource,
            ratioMultiplier = pdpBlock.multiplier ?: 1f
        )
    }

    /**
     * The wishlist check is queued only when the wishlist feature is enabled. Any exception inside
     * it is turned into false, so isFavorited always starts false and is corrected only through
     * the FavoriteChanged payload. The promo banner is null when the feature is disabled or when
     * the repository has no config for this product.
     */
    fun buildGallery(product: Storefront.Product, isFromPlusSizeCollection: Boolean, galleryImageSelected: Int): GalleryViewItem {
        val isWishListEnabled = wishListRepository.isWishListEnabled

        if (isWishListEnabled) {
            blockStateUpdater.addToQueue {
                val isInWishList = runCatching { wishListRepository.checkInList(rawIdHelper.rawId(product)) }.getOrDefault(false)

                PDPPayload.FavoriteChanged(
                    newState = isInWishList
                )
            }
        }

        return GalleryViewItem(
            imageUrls = pdpBlocksRepository.getImagesUrls(product, isFromPlusSizeCollection),
            selectedIndex = galleryImageSelected,
            showFavorites = isWishListEnabled,
            isFavoritingAllowed = userRepository.isUserLoggedIn(),
            isFavorited = false,
            showShopSimilar = photoSearchRepository.isEnabled(),
            promoBanner = belvirexConfiguration.isPromoBannerEnabled()
                .takeIf { it }
                ?.let { promoBannerRepository.getPromoConfig(product) }
                ?.let { buildPromoBannerViewItem(it) }
        )
    }

    /**
     * A null banner text becomes an empty string; the two colours are copied as they are.
     */
    private fun buildPromoBannerViewItem(promoBannerConfig: PromoBannerConfig): PromoBannerViewItem {
        return PromoBannerViewItem(
            text = promoBannerConfig.text.orEmpty(),
            textColorInt = promoBannerConfig.textColorInt,
            backgroundColorInt = promoBannerConfig.backgroundColorInt
        )
    }

    /**
     * Prefers the hosted video whenever its source object exists. Otherwise it falls back to an
     * external video item, whose ID is empty when no ID can be extracted.
     */
    fun buildProductVideo(product: Storefront.Product): PDPBlockViewItem {
        return product.getProductVideoSource()?.let {
            ProductVideoViewItem(url = it.url)
        } ?: ExternalProductVideoViewItem(youtubeVideoId = product.getProductExternalVideoSource()?.embeddedUrl?.getYoutubeVideoId().orEmpty())
    }

    private fun String.getYoutubeVideoId(): String? {
        // NOTE: Regex to extract youtube video id
        val pattern = "((?<=(v|V|vi)/)|(?<=be/)|(?<=([?&])v=)|(?<=vi=)|(?<=/u/[0-9_]/)|(?<=embed/))([\\w-]++)"

        // Only the first match is used; a URL with no marker returns null.
        return Regex(pattern).findAll(this).map { it.value }.firstOrNull()
    }

    /**
     * Missing source and thumbnail become empty strings, and a missing multiplier becomes 1f.
     */
    fun buildVideoBanner(pdpBlock: PDPBlock.VideoBanner): VideoBannerViewItem {
        return VideoBannerViewItem(
            source = pdpBlock.source.orEmpty(),
            thumbnailSource = pdpBlock.thumbnailSource.orEmpty(),
            ratioMultiplier = pdpBlock.multiplier ?: 1f
        )
    }

    /**
     * The raw ID is computed once and used both by the queued fetch and by the placeholder item,
     * so both refer to the same product. The items list starts empty, and a null or empty block
     * title falls back to the localized header string.
     */
    fun buildShoppableInstagram(block: PDPBlock.ShoppableInstagram, product: Storefront.Product): ShoppableInstagramViewItem {
        val rawProductId = rawIdHelper.rawId(product)
        blockStateUpdater.addToQueue {
            PDPPayload.FourSixtyLoaded(
                fourSixtyItems = pdpBlocksRepository.getFourSixtyProducts(rawProductId).map { FourSixtyItem.Model(it) }
            )
        }

        return ShoppableInstagramViewItem(
            title = block.title.takeIf { !it.isNullOrEmpty() } ?: resourceRepository.getString(R.string.four_sixty_see_it_instagram_header_message),
            fourSixtyItems = emptyList(),
            productRawId = rawProductId
        )
    }

    /**
     * A missing recharge result or discount counts as zero and selects the plain
     * become_a_subscriber text. Any positive amount is passed to the template through toInt, which
     * drops any fractional part.
     */
    fun buildSubscription(product: Storefront.Product): SubscriptionViewItem {
        val percentDiscount = rechargeRepository.checkRechargeable(product)?.discountAmount.orZero()
        val title = if (percentDiscount > 0) {
            resourceRepository.getString(R.string.become_a_subscriber_and_save, percentDiscount.toInt())
        } else {
            resourceRepository.getString(R.string.become_a_subscriber)
        }

        return SubscriptionViewItem(
            text = title
        )
    }

    /**
     * Built synchronously, unlike the other option blocks. When the repository finds no sister
     * option, the list is empty. isSisterProducts marks the item so that
     * buildSelectedProductOptionsChangedPayload leaves it alone on selection changes.
     */
    fun buildSisterProducts(product: Storefront.Product): VariantSelectionInlineViewItem {
        return VariantSelectionInlineViewItem(
            productOptions = pdpBlocksRepository.getSisterProductOption(product)
                ?.let { sisterProductOption -> buildSisterProductOptionInlineViewItem(sisterProductOption) }.orEmpty(),
            isSisterProducts = true
        )
    }

    /**
     * Wraps every sister value into a single option row, formatted with R.string.select like the
     * other inline options.
     */
    private fun buildSisterProductOptionInlineViewItem(sisterProductOption: SisterProductOption): List<ProductOptionInlineViewItem> {
        return listOf(
            ProductOptionInlineViewItem(
                name = resourceRepository.getString(R.string.select, sisterProductOption.name),
                productOptionType = ProductOptionType.SISTER_PRODUCT,
                values = buildSisterProductOptionValueInlineViewItem(sisterProductOption)
            )
        )
    }

    /**
     * The selected value is the one the repository marks as designated, not one taken from the
     * selection map. Every sister value is shown as purchasable, and the accent colour falls back
     * to black as in loadInlineOptions.
     */
    private fun buildSisterProductOptionValueInlineViewItem(sisterProductOption: SisterProductOption): List<ProductOptionValueInlineViewItem> {
        val accentColor = belvirexConfiguration.merchantThemeAccent?.asColor
            ?: resourceRepository.getColorInt(co.belvirex.app.R.color.black)

        return sisterProductOption.values.map {
            ProductOptionValueInlineViewItem(
                name = it.name,
                isSelected = it.isDesignated,
                isAvailableForPurchase = true,
                colorInt = accentColor
            )
        }
    }

    /**
     * Recomputes, on the calling thread, everything that depends on the current selection, and
     * returns it as one payload instead of rebuilding the block list. runBlocking makes the option
     * reloads finish before the method returns. Dropdown and inline options stay null when the
     * current view items have no matching selector block. In the payload, the price comes from the
     * selected variant, or from the product when there is none.
     */
    fun buildSelectedProductOptionsChangedPayload(
        product: Storefront.Product,
        selectedVariant: Storefront.ProductVariant?,
        galleryImageSelectedIndex: Int,
        hasAvailableVariantFromMatchingSelectedOptions: Boolean,
        productOptionsSelectionMap: Map<String, Int?>,
        viewItemsBlocks: List<PDPBlockViewItem>
    ): PDPPayload.SelectedProductOptionsChanged {
        val installmentProviderText = getInstallmentProviderPayload(product, selectedVariant)
        val productAvailabilityType = getPaymentPayload(selectedVariant, hasAvailableVariantFromMatchingSelectedOptions)
        val itemPrice = getProductInfoPayload(selectedVariant, product)
        // Dropdown options are rebuilt only when a dropdown view item is currently shown. The
        // image setting is read again from the first configured dropdown block, and a missing
        // block leaves the dropdown options null.
        val dropdownOptions = if (viewItemsBlocks.filterIsInstance<VariantSelectionDropdownViewItem>().firstOrNull() != null) {
            val optionsToDisplayImagesInDropdown = pdpBlocksRepository.getPDPBlocks().filterIsInstance<PDPBlock.VariantSelectionDropdown>().firstOrNull()?.optionsToDisplayImagesInDropdown
            optionsToDisplayImagesInDropdown?.let {
                runBlocking {
                    loadDropdownOptions(
                        product,
                        productOptionsSelectionMap,
                        it
                    )
                }.options
            }
        } else null
        var inlineOptions: List<ProductOptionInlineViewItem>? = null
        // Only the non-sister inline selector is reloaded. If several match, the last one
        // processed sets inlineOptions, but each pass computes the same list from the same inputs.
        viewItemsBlocks.forEach { viewItem ->
            if (viewItem is VariantSelectionInlineViewItem && !viewItem.isSisterProducts) {
                buildVariantSelectionInline(
                    product = product,
                    productOptionsSelectionMap = productOptionsSelectionMap
                ).productOptions

                // NOTE: The inline options are reloaded synchronously with the new selection.
                inlineOptions = runBlocking {
                    loadInlineOptions(
                        product,
                        productOptionsSelectionMap
                    )
                }.options
            }
        }

        return PDPPayload.SelectedProductOptionsChanged(
            inlineOptions = inlineOptions,
            productOptionValueDropdownViewItems = dropdownOptions,
            productAvailabilityType = productAvailabilityType,
            installmentPaymentText = installmentProviderText,
            selectedImageIndex = galleryImageSelectedIndex,
            price = itemPrice.currentPriceAsCurrency().orEmpty(),
            hasDiscount = itemPrice.hasDiscount(),
            compareAtPrice = itemPrice.originalPriceAsCurrency(),
            priceColorRes = itemPrice.getPriceColor()
        )
    }

    /**
     * Uses only the first configured installment block. A missing block, or a vendor that maps to
     * no payment type, yields an empty string rather than null.
     */
    private fun getInstallmentProviderPayload(product: Storefront.Product, selectedVariant: Storefront.ProductVariant?): String {
        val pdpBlocks = pdpBlocksRepository.getPDPBlocks()
        val installmentProviderBlock = pdpBlocks.filterIsInstance<PDPBlock.InstallmentProvider>().firstOrNull()
        return installmentProviderBlock
            ?.let { getInstallmentProviderText(product, selectedVariant, getInstallmentPaymentType(it)) }.orEmpty()
    }

    /**
     * A selected variant's own flag decides. When none is selected, the caller's flag for whether
     * any variant matches the partial selection is used, and the result goes through the same
     * integration rules as the payment block.
     */
    fun getPaymentPayload(selectedVariant: Storefront.ProductVariant?, hasAvailableVariantFromMatchingSelectedOptions: Boolean): ProductAvailabilityType {
        val productHasAvailableVariant = if (selectedVariant != null) {
            selectedVariant.availableForSale
        } else {
            hasAvailableVariantFromMatchingSelectedOptions
        }

        return getProductAvailabilityType(productHasAvailableVariant = productHasAvailableVariant)
    }

    /**
     * Uses the same price lookup as buildProductInfo, so the prices after a selection change match
     * those on the first render.
     */
    private fun getProductInfoPayload(selectedVariant: Storefront.ProductVariant?, product: Storefront.Product): ItemPrice {
        return priceHelper.getItemPrice(
            variant = selectedVariant,
            product = product
        )
    }

    /**
     * Lets callers outside this class add their own payload jobs to the same shared updater used
     * by the builders.
     */
    fun addToQueue(suspending: suspend () -> PDPPayload?) {
        blockStateUpdater.addToQueue(suspending)
    }

    /**
     * Passes the current view items and the target LiveData to the shared updater that holds every
     * job queued by the builders.
     */
    fun beginSync(blocks: List<PDPBlockViewItem>, pdpBlocksStateLiveData: MutableLiveData<PDPBlockState>) {
        blockStateUpdater.beginSync(blocks, pdpBlocksStateLiveData)
    }
}
