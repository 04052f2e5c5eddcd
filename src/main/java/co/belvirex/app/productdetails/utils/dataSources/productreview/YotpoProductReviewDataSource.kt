/*
 * Connects Yotpo's widget API to the shared review source contract. Every call reads the
 * integration again. With no app key, it reports an IllegalStateException through the error
 * callback. With a key, it puts the key and the product id into the request path. The fetched
 * answer is nested under response and bottomline. A new review is posted as one JSON object that
 * also carries the shop's domain host.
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
 * Reviews from Yotpo, on when the app settings enable the "yotpo" integration; its key is the
 * Yotpo app key. The API address is the yotpo_api_url setting.
 */
object YotpoProductReviewDataSource : ProductReviewDataSourceInterface {

    /**
     * Sent as per_page, so each page holds at most 10 reviews.
     */
    private const val PAGE_SIZE = 10

    /**
     * Created on first use, reading yotpo_api_url once.
     */
    private val service: YotpoService by lazy {
        RetrofitHelper.createClient(baseEndpoint = ResourceRepository.getString(R.string.yotpo_api_url))
            .create(YotpoService::class.java)
    }

    /**
     * Read again on each access, so a change to the settings reaches the next call.
     */
    private val integration
        get() = IntegrationsValues.getIntegration(IntegrationsValues.YOTPO)

    override fun isEnabled(): Boolean = integration?.enabled == true

    override fun fetchProductReview(
        productId: String,
        page: Int,
        success: (ProductReview?) -> Unit,
        error: (Throwable?) -> Unit
    ) {
        // Returns the error callback's Unit, so no request is sent without a key.
        val appKey = integration?.key ?: return error(IllegalStateException("No Yotpo app key"))
        // A missing response object gives success(null) rather than an empty ProductReview. Inside
        // let, page means the response page and hides the page argument.
        service.fetchReviews(appKey, productId, page, PAGE_SIZE).runService(
            success = { body ->
                success(body.response?.let { page ->
                    ProductReview(
                        averageRating = page.bottomline?.averageScore ?: 0f,
                        total = page.bottomline?.totalReview ?: 0,
                        reviews = page.reviews?.map {
                            // The reviewer's name comes from the nested user object and is empty
                            // when that object is absent.
                            Review(
                                user = it.user?.displayName.orEmpty(),
                                title = it.title.orEmpty(),
                                content = it.content.orEmpty(),
                                score = it.score ?: 0f,
                                verifiedBuyer = it.verifiedBuyer == true
                            )
                        }
                    )
                })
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
        // Null is returned after the optional error callback, leaving nothing to cancel.
        val appKey = integration?.key ?: run {
            error?.invoke(IllegalStateException("No Yotpo app key"))
            return null
        }
        // The score is truncated to an Int, so 4.5 is posted as 4. domain is null when no shop
        // domain is loaded.
        val call = service.postReview(
            YotpoReviewRequest(
                appKey = appKey,
                domain = BelvirexConfiguration.shop?.primaryDomain?.host,
                sku = RawIdHelper.rawId(product),
                productTitle = product.title,
                productUrl = product.shopUrl,
                displayName = review.user,
                email = review.email,
                reviewContent = review.content,
                reviewTitle = review.title,
                reviewScore = review.score.toInt()
            )
        )
        call.runService(success = { success() }, error = error)
        return CancellableCallAdapter(call)
    }
}
