/*
 * Connects Stamped's widget API to the shared review source contract. Each call reads the
 * integration settings again. With no key, the call reports an IllegalStateException through the
 * error callback. With a key, it sends the key and the shop's domain host with the request.
 * Fetched pages are mapped field by field into ProductReview and Review, using zero or empty text
 * for missing values. New reviews go out as a form and return a cancellable handle.
 */
package co.belvirex.app.productdetails.utils.dataSources.productreview

import co.belvirex.app.R
import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.Review
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableCallAdapter
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RetrofitHelper
import co.belvirex.app.utils.helpers.runService
import co.belvirex.app.utils.extensions.shopify.shopUrl
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import co.belvirex.app.utils.enums.IntegrationsValues

import com.shopify.buy3.Storefront

/**
 * Reviews from Stamped.io, on when the app settings enable the "stamped" integration; its key is
 * the store's public API key, the store being the shop's domain. The API address is the
 * stamped_api_url setting.
 */
object StampedProductReviewDataSource : ProductReviewDataSourceInterface {

    /**
     * Sent as take, so each page holds at most 10 reviews.
     */
    private const val PAGE_SIZE = 10

    /**
     * Built on first use, so the stamped_api_url setting is read only once.
     */
    private val service: StampedService by lazy {
        RetrofitHelper.createClient(baseEndpoint = ResourceRepository.getString(R.string.stamped_api_url))
            .create(StampedService::class.java)
    }

    /**
     * This is a getter, not a stored value, so enabling or keying the integration takes effect on
     * the next call.
     */
    private val integration
        get() = IntegrationsValues.getIntegration(IntegrationsValues.STAMPED)

    /**
     * Null while no shop or domain is loaded. Retrofit then leaves storeUrl out of the query.
     */
    private val storeUrl: String?
        get() = BelvirexConfiguration.shop?.primaryDomain?.host

    override fun isEnabled(): Boolean = integration?.enabled == true

    override fun fetchProductReview(
        productId: String,
        page: Int,
        success: (ProductReview?) -> Unit,
        error: (Throwable?) -> Unit
    ) {
        // return error(...) returns the callback's Unit, which ends the call before any request is
        // sent.
        val apiKey = integration?.key ?: return error(IllegalStateException("No Stamped API key"))
        // A missing rating or total becomes 0. A missing data list leaves reviews null rather than
        // empty.
        service.fetchReviews(apiKey, storeUrl, productId, page, PAGE_SIZE).runService(
            success = { body ->
                success(
                    ProductReview(
                        averageRating = body.rating ?: 0f,
                        total = body.total ?: 0,
                        reviews = body.data?.map {
                            Review(
                                user = it.author.orEmpty(),
                                title = it.reviewTitle.orEmpty(),
                                content = it.reviewMessage.orEmpty(),
                                score = it.reviewRating ?: 0f,
                                // 0 is an unverified review; other types are verified buyers.
                                verifiedBuyer = (it.reviewVerifiedType ?: 0) > 0
                            )
                        }
                    )
                )
            },
            error = error
        )
    }

    override fun postReview(
        review: Review,
        product: Storefront.Product,
        success: () -> Unit,
        error: ((Throwable?) -> Unit)?
    ): CancellableRequest? {
        // Without a key, the error callback is told (if one was given) and null is returned, so
        // the caller has nothing to cancel.
        val apiKey = integration?.key ?: run {
            error?.invoke(IllegalStateException("No Stamped API key"))
            return null
        }
        // review.score is truncated to an Int, so 4.9 is posted as 4.
        val call = service.postReview(
            apiKey = apiKey,
            storeUrl = storeUrl,
            productId = RawIdHelper.rawId(product),
            productName = product.title,
            productUrl = product.shopUrl,
            author = review.user,
            email = review.email,
            reviewTitle = review.title,
            reviewMessage = review.content,
            reviewRating = review.score.toInt()
        )
        call.runService(success = { success() }, error = error)
        // The returned handle wraps the same call that was just handed to runService.
        return CancellableCallAdapter(call)
    }
}
