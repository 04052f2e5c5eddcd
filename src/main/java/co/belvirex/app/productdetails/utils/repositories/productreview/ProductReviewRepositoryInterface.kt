package co.belvirex.app.productdetails.utils.repositories.productreview

import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.Review
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest

import com.shopify.buy3.Storefront

interface ProductReviewRepositoryInterface {

    /**
     * True when the app settings turn on one of the review providers.
     */
    fun isEnabled(): Boolean

    /**
     * One page (from 1) of a product's reviews, by the product's raw Shopify id.
     */
    fun fetchProductReviews(
        productId: String,
        page: Int,
        success: (ProductReview?) -> Unit,
        error: ((Throwable?) -> Unit)?
    )

    fun postReview(
        review: Review,
        product: Storefront.Product,
        success: () -> Unit,
        error: ((Throwable?) -> Unit)?
    ): CancellableRequest?
}
