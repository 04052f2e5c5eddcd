/*
 * Sends product review reads and writes to the first enabled review provider. The providers are
 * checked in a fixed order on each call. The enabled flags are read once, when the singleton
 * initializes, so later changes in provider settings are not picked up. When no provider is
 * enabled, both operations report an exception through the error callback instead of throwing.
 */
package co.belvirex.app.productdetails.utils.repositories.productreview

import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.Review
import co.belvirex.app.productdetails.utils.dataSources.productreview.ProductReviewDataSourceInterface
import co.belvirex.app.productdetails.utils.dataSources.productreview.StampedProductReviewDataSource
import co.belvirex.app.productdetails.utils.dataSources.productreview.TrustSpotProductReviewDataSource
import co.belvirex.app.productdetails.utils.dataSources.productreview.YotpoProductReviewDataSource
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest

import com.shopify.buy3.Storefront

internal object ProductReviewRepository : ProductReviewRepositoryInterface {

    private var isTrustSpotEnabled = TrustSpotProductReviewDataSource.isEnabled()
    private var isYotpoEnabled = YotpoProductReviewDataSource.isEnabled()
    private var isStampedEnabled = StampedProductReviewDataSource.isEnabled()

    /**
     * True when at least one provider flag was set at initialization.
     */
    override fun isEnabled(): Boolean = getDataSource() != null

    // The first enabled review provider wins, in this order.
    private fun getDataSource(): ProductReviewDataSourceInterface? {
        return when {
            isTrustSpotEnabled -> TrustSpotProductReviewDataSource
            isYotpoEnabled -> YotpoProductReviewDataSource
            isStampedEnabled -> StampedProductReviewDataSource
            else -> null
        }
    }

    override fun fetchProductReviews(
        productId: String,
        page: Int,
        success: (ProductReview?) -> Unit,
        error: ((Throwable?) -> Unit)?
    ) {
        // The provider's error goes through a wrapper, so a null error callback is simply skipped.
        getDataSource()?.let { dataSource ->
            dataSource.fetchProductReview(
                productId = productId,
                page = page,
                success = success,
                error = { throwable -> error?.invoke(throwable) }
            )
        } ?: run { error?.invoke(Exception("Failed to fetch product reviews")) }
    }

    override fun postReview(
        review: Review,
        product: Storefront.Product,
        success: () -> Unit,
        error: ((Throwable?) -> Unit)?
    ): CancellableRequest? {
        return getDataSource()?.postReview(
            review = review,
            product = product,
            success = success,
            error = error
        ) ?: run {
            // Reached when no provider is enabled or the provider returns no request. The error
            // callback then fires right away and null is returned.
            error?.invoke(Exception("Failed to post review"))
            return null
        }
    }
}
