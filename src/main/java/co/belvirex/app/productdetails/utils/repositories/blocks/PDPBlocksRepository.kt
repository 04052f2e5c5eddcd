/*
 * Gathers what a product details page shows: it loads the Storefront product by ID, handle or
 * variant ID, maps the configured page blocks, and loads reviews, FourSixty content, recently
 * viewed items, related products and sister-product options. Several getters store their first
 * result in a private field of this instance and return it on later calls without fetching again,
 * even when a different product is passed, so cached data belongs to the first product asked
 * about. Callback-based data sources are turned into suspend calls through suspendAsyncHelper. The
 * reviews, FourSixty and recently viewed loaders log failures and return null or an empty list
 * instead of throwing.
 */
package co.belvirex.app.productdetails.utils.repositories.blocks

import co.belvirex.app.R
import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.foursixty.FourSixtyModel
import co.belvirex.app.models.productoption.ProductOption
import co.belvirex.app.productdetails.models.SisterProduct
import co.belvirex.app.productdetails.models.blocks.NostoRelationship
import co.belvirex.app.productdetails.models.blocks.PDPBlock
import co.belvirex.app.productdetails.models.productoptions.SisterProductOption
import co.belvirex.app.productdetails.models.productoptions.SisterProductOptionValue
import co.belvirex.app.productdetails.utils.helpers.PDPRawBlockMapper
import co.belvirex.app.productdetails.utils.helpers.SisterProductsParseHelper
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepository
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepositoryInterface
import co.belvirex.app.productdetails.utils.repositories.relatedproducts.RelatedProductsRepository
import co.belvirex.app.productdetails.utils.repositories.relatedproducts.RelatedProductsRepositoryInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableQueryGraphCallAdapter
import co.belvirex.app.utils.dataSources.foursixty.FourSixtyDataSource
import co.belvirex.app.utils.dataSources.foursixty.FourSixtyDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ProductsDataSourceInterface
import co.belvirex.app.utils.dataSources.shopify.products.ShopifyProductsDataSource
import co.belvirex.app.utils.dataSources.shopify.variants.ShopifyVariantsDataSource
import co.belvirex.app.utils.dataSources.shopify.variants.VariantsDataSourceInterface
import co.belvirex.app.utils.extensions.shopify.getImageUrl
import co.belvirex.app.utils.extensions.shopify.imagesObjects
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SuspendAsyncHelper
import co.belvirex.app.utils.pokos.ProductWithVariantId
import co.belvirex.app.utils.repositories.productoptions.ProductOptionsRepository
import co.belvirex.app.utils.repositories.productoptions.ProductOptionsRepositoryInterface
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepository
import co.belvirex.app.utils.repositories.recentlyviewed.RecentlyViewedRepositoryInterface
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepositoryInterface

import com.shopify.buy3.Storefront
import com.shopify.graphql.support.ID

/**
 * Each collaborator defaults to a shared object or a newly built repository, and any of them can
 * be replaced through the constructor.
 */
class PDPBlocksRepository(
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val productsDataSource: ProductsDataSourceInterface = ShopifyProductsDataSource,
    private val variantsDataSource: VariantsDataSourceInterface = ShopifyVariantsDataSource,
    private val suspendAsyncHelper: SuspendAsyncHelper = SuspendAsyncHelper,
    private val productReviewRepository: ProductReviewRepositoryInterface = ProductReviewRepository,
    private val fourSixtyDataSource: FourSixtyDataSourceInterface = FourSixtyDataSource,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val resourceRepository: ResourceRepositoryInterface = ResourceRepository,
    private val recentlyViewedRepository: RecentlyViewedRepositoryInterface = RecentlyViewedRepository,
    private val relatedProductsRepository: RelatedProductsRepositoryInterface = RelatedProductsRepository(),
    private val productOptionsRepository: ProductOptionsRepositoryInterface =
        ProductOptionsRepository(),
    private val sisterProductsParseHelper: SisterProductsParseHelper = SisterProductsParseHelper,
    private val logger: LogInterface = Logger,
) : PDPBlocksRepositoryInterface {

    /**
     * Private Properties
     */
    private var pdpBlocks: List<PDPBlock>? = null

    /**
     * A null value means either not fetched yet or a fetch that produced null, so getReviews tries
     * again on its next call.
     */
    private var productReview: ProductReview? = null

    /**
     * Stays null until the first fetch; a failed fetch stores an empty list, which is then kept
     * and not retried.
     */
    private var fourSixtyProducts: List<FourSixtyModel>? = null

    /**
     * Like fourSixtyProducts, a failure stores an empty list that is kept for later calls.
     */
    private var recentlyViewedProducts: List<ProductWithVariantId>? = null

    /**
     * Null both before parsing and when the parsed sister products are not valid, so an invalid
     * set is parsed again on every call.
     */
    private var sisterProductOption: SisterProductOption? = null

    /**
     * One cached list per relationship, so asking for a second relationship fetches it separately
     * while the first stays cached.
     */
    private val relatedProducts: MutableMap<NostoRelationship, List<Storefront.Product>> =
        mutableMapOf()

    /**
     * Overwritten with the latest list each time getProductOptions runs.
     */
    private var productOptions: List<ProductOption>? = null

    /**
     * Methods
     */
    override suspend fun fetchProduct(
        productId: String?,
        productHandle: String?,
        variantId: String?,
    ): Storefront.Product {
        // Checks run in order, so product ID wins over handle and handle wins over variant ID;
        // passing an ID and a handle together fetches by ID only.
        return when {
            productId != null -> fetchProductById(productId)
            productHandle != null -> fetchProductByHandle(productHandle)
            variantId != null -> fetchProductByVariantId(variantId)
            else -> throw Exception("Failed to fetch product: need either product ID or handle or variant ID")
        }
    }

    override fun getPDPBlocks(): List<PDPBlock> {
        if (pdpBlocks == null) {
            // Only the blocks of the first configured pdpBlocks entry are mapped; missing settings
            // or entries map an empty list. The mapped list is non-null even when empty, so it is
            // never rebuilt for this instance.
            pdpBlocks = PDPRawBlockMapper.map(
                belvirexConfiguration.settings?.pdpBlocks.orEmpty().firstOrNull()?.blocks.orEmpty()
            )
        }
        return pdpBlocks.orEmpty()
    }

    override fun containsVariantSelectionBlock(): Boolean {
        // True when either kind of variant selector block exists, the union of
        // hasInlineVariantSelector and hasDropdownVariantSelector.
        return getPDPBlocks().any {
            it is PDPBlock.VariantSelectionDropdown || it is PDPBlock.VariantSelectionInline
        }
    }

    override suspend fun getProductOptions(product: Storefront.Product): List<ProductOption> {
        // Not cached: every call asks productOptionsRepository again.
        return productOptionsRepository.getProductOptions(product, true).also {
            productOptions = it
        }
    }

    override suspend fun getReviews(product: Storefront.Product): ProductReview? {
        // When the review repository is disabled, no request is made and null is returned.
        if (productReview == null && productReviewRepository.isEnabled()) {
            productReview = fetchProductReviews(product)
        }
        return productReview
    }

    override suspend fun getFourSixtyProducts(productRawId: String): List<FourSixtyModel> {
        if (fourSixtyProducts == null) {
            fourSixtyProducts = fetchFourSixtyProducts(productRawId)
        }
        return fourSixtyProducts.orEmpty()
    }

    override suspend fun getRecentlyViewedProducts(productId: ID): List<ProductWithVariantId> {
        if (recentlyViewedProducts == null) {
            recentlyViewedProducts = try {
                // Loading the stored items and removing the current product both happen inside the
                // try, and any Throwable becomes an empty list that is then cached.
                suspendAsyncHelper.runAsSuspendAsync(
                    recentlyViewedRepository::getItems
                )
                    // Filter out the product currently being viewed
                    .filter { it.product.id != productId }
            } catch (throwable: Throwable) {
                logger.logError(
                    TAG,
                    "Failed to fetch recently viewed products",
                    throwable
                )
                emptyList()
            }
        }
        // Both branches above assign a list, so the value is not null here.
        return recentlyViewedProducts!!
    }

    override suspend fun getRelatedProducts(
        product: Storefront.Product,
        relationship: NostoRelationship?,
    ): List<Storefront.Product> {
        // A null relationship falls back to BOUGHT_TOGETHER, so null and BOUGHT_TOGETHER share one
        // cache entry.
        val relationshipToFetch = relationship ?: NostoRelationship.BOUGHT_TOGETHER
        if (relatedProducts[relationshipToFetch] == null) {
            // Exceptions from the related products repository are not caught here; they reach the
            // caller and nothing is cached.
            relatedProducts[relationshipToFetch] =
                relatedProductsRepository.getRelatedProducts(product, relationshipToFetch)
        }

        // The entry for this key was filled just above if it was missing.
        return relatedProducts[relationshipToFetch]!!
    }

    override fun getSisterProductOption(product: Storefront.Product): SisterProductOption? {
        if (sisterProductOption == null) {
            // Sister products come from the product's metafields, so no network request is made.
            val sisterProducts = sisterProductsParseHelper.parseFromProductMetafields(product)
            sisterProductOption =
                if (sisterProductsParseHelper.areSisterProductsValid(sisterProducts)) {
                    mapSisterProductsToProductOptions(sisterProducts)
                } else {
                    null
                }
        }

        // Remains null when validation fails.
        return sisterProductOption
    }

    override fun getImagesUrls(
        product: Storefront.Product,
        isFromPlusSizeCollection: Boolean,
    ): List<String> {
        // Images for which getImageUrl returns null are dropped, so the list can be shorter than
        // the product's images.
        return product.imagesObjects.mapNotNull {
            it.getImageUrl(isFromPlusSizeCollection)
        }
    }

    override fun hasInlineVariantSelector(): Boolean {
        return getPDPBlocks().any { it is PDPBlock.VariantSelectionInline }
    }

    override fun hasDropdownVariantSelector(): Boolean {
        return getPDPBlocks().any { it is PDPBlock.VariantSelectionDropdown }
    }

    private suspend fun fetchProductById(productId: String): Storefront.Product {
        // The call returned by the data source is wrapped in CancellableQueryGraphCallAdapter and
        // passed to runCancellableRequestAsSuspendAsync; request failures are not caught here.
        return suspendAsyncHelper.runCancellableRequestAsSuspendAsync { success, failure ->
            CancellableQueryGraphCallAdapter(
                productsDataSource.findProductById(
                    productId,
                    success,
                    failure,
                )
            )
        }
    }

    private suspend fun fetchProductByHandle(productHandle: String): Storefront.Product {
        return suspendAsyncHelper.runCancellableRequestAsSuspendAsync { success, failure ->
            CancellableQueryGraphCallAdapter(
                productsDataSource.findProductByHandle(
                    productHandle,
                    success,
                    failure,
                )
            )
        }
    }

    private suspend fun fetchProductByVariantId(variantId: String): Storefront.Product {
        // Unlike the ID and handle paths, this uses runAsSuspendAsync without the cancellable
        // adapter.
        return suspendAsyncHelper.runAsSuspendAsync { success, failure ->
            variantsDataSource.findVariantsById(
                listOf(variantId),
                {
                    // Takes the parent product of the first returned variant; an empty result
                    // would make first() throw inside the success callback.
                    success(it.first().product)
                },
                failure,
            )
        }
    }

    private suspend fun fetchFourSixtyProducts(productRawId: String): List<FourSixtyModel> {
        return try {
            // Passes 1 and PAGE_SIZE_FOUR_SIXTY_PRODUCTS to the data source.
            suspendAsyncHelper.runAsSuspendAsync { success, failure ->
                fourSixtyDataSource.fetchFourSixtyModels(
                    productRawId,
                    {
                        // Only the results list of the response is handed back.
                        success(it.results)
                    },
                    failure,
                    1,
                    PAGE_SIZE_FOUR_SIXTY_PRODUCTS,
                )
            }
        } catch (throwable: Throwable) {
            logger.logError(TAG, "Failed to fetch four sixty products", throwable)
            emptyList()
        }
    }

    private suspend fun fetchProductReviews(product: Storefront.Product): ProductReview? {
        return try {
            // Type arguments are given explicitly because the success value may be null.
            suspendAsyncHelper.runAsSuspendAsync<ProductReview?, Throwable> { success, failure ->
                productReviewRepository.fetchProductReviews(
                    rawIdHelper.rawId(product),
                    1,
                    success,
                    { failure(it ?: Exception("Failed to fetch product reviews")) },
                )
            }
        } catch (throwable: Throwable) {
            // Returning null here leaves productReview unset, so getReviews fetches again on its
            // next call.
            logger.logError(TAG, "error fetching reviews", throwable)
            null
        }
    }

    private fun mapSisterProductsToProductOptions(sisterProducts: List<SisterProduct>): SisterProductOption {
        val sizeRangeText = resourceRepository.getString(R.string.size_range)
        // Sorting is by name using plain string order, so names S, XL, M become M, S, XL, and
        // uppercase letters sort before lowercase.
        val sortedSisterProducts = sisterProducts.sortedBy { it.name }
        val options = sortedSisterProducts.map { sisterProduct ->
            SisterProductOptionValue(
                sisterProduct.name,
                sisterProduct.isDesignated,
                sisterProduct.productHandle,
            )
        }
        // The size_range string resource becomes the label for the whole option.
        return SisterProductOption(sizeRangeText, options)
    }

    companion object {

        /**
         * Private Constants
         */
        private const val TAG = "PDPBlocksRepository"
        /**
         * Passed to the FourSixty data source by fetchFourSixtyProducts.
         */
        private const val PAGE_SIZE_FOUR_SIXTY_PRODUCTS = 8
    }
}
