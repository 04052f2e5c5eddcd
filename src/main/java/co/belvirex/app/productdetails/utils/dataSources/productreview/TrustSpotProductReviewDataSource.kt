/*
 * Connects TrustSpot's public API to the shared review source contract. Each call reads the
 * integration settings again. With no merchant key, it fails through the error callback with an
 * IllegalStateException. With a key, the product's raw Shopify id is sent as the sku. Fetched
 * pages map into ProductReview and Review, using zero or empty text for missing values. A new
 * review is posted as a form and returns a cancellable handle.
 */
package co.belvirex.app.productdetails.utils.dataSources.productreview

import co.belvirex.app.R
import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.Review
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
 * Reviews from TrustSpot, on when the app settings enable the "trustspot" integration; its key is
 * the merchant's public key, and products are known by their raw Shopify id as SKU. The API
 * address is the trustspot_api_url setting.
 */
object TrustSpotProductReviewDataSource : ProductReviewDataSourceInterface {

    /**
     * Sent as limit, so each page holds at most 10 reviews.
     */
    private const val PAGE_SIZE = 10

    /**
     * Created on first use, when the trustspot_api_url setting is read once.
     */
    private val service: TrustSpotService by lazy {
        RetrofitHelper.createClient(baseEndpoint = ResourceRepository.getString(R.string.trustspot_api_url))
            .create(TrustSpotService::class.java)
    }

    /**
     * Read fresh on each access, so a change to the settings applies to the next call.
     */
    private val integration
        get() = IntegrationsValues.getIntegration(IntegrationsValues.TRUSTSPOT)

    override fun isEnabled(): Boolean = integration?.enabled == true

    override fun fetchProductReview(
        productId: String,
        page: Int,
        success: (ProductReview?) -> Unit,
        error: (Throwable?) -> Unit
    ) {
        // Ends the call through the error callback before any request is made.
        val key = integration?.key ?: return error(IllegalStateException("No TrustSpot merchant key"))
        // A missing average or total becomes 0. A missing reviews list stays null.
        service.fetchReviews(key, productId, page, PAGE_SIZE).runService(
            success = { body ->
                success(
                    ProductReview(
                        averageRating = body.averageRating ?: 0f,
                        total = body.total ?: 0,
                        reviews = body.reviews?.map {
                            // Only an explicit true marks a verified buyer; both null and false
                            // count as unverified.
                            Review(
                                user = it.name.orEmpty(),
                                title = it.title.orEmpty(),
                                content = it.comment.orEmpty(),
                                score = it.rating ?: 0f,
                                verifiedBuyer = it.verified == true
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
        // Null is returned after the optional error callback runs, so there is no request to
        // cancel.
        val key = integration?.key ?: run {
            error?.invoke(IllegalStateException("No TrustSpot merchant key"))
            return null
        }
        // The float score is truncated, so 3.7 is posted as 3.
        val call = service.postReview(
            key = key,
            sku = RawIdHelper.rawId(product),
            productName = product.title,
            productUrl = product.shopUrl,
            name = review.user,
            email = review.email,
            title = review.title,
            comment = review.content,
            rating = review.score.toInt()
        )
        call.runService(success = { success() }, error = error)
        return CancellableCallAdapter(call)
    }
}
