package co.belvirex.app.productdetails.utils.dataSources.productreview

import co.belvirex.app.models.ProductReview
import co.belvirex.app.models.Review
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest

import com.shopify.buy3.Storefront

/**
 * One review provider: a product's reviews a page at a time, and a customer's new review.
 */
interface ProductReviewDataSourceInterface {

    /**
     * True when the app settings enable this provider's integration.
     */
    fun isEnabled(): Boolean

    /**
     * One page (from 1) of the reviews of the product with this raw Shopify id.
     */
    fun fetchProductReview(
        productId: String,
        page: Int,
        success: (ProductReview?) -> Unit,
        error: (Throwable?) -> Unit
    )

    fun postReview(
        review: Review,
        product: Storefront.Product,
        success: () -> Unit,
        error: ((Throwable?) -> Unit)?
    ): CancellableRequest?
}
