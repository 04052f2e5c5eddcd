/*
 * Keeps the product with its reviews in productWithReviewLiveData. init seeds it with page one,
 * and each loadMoreReviews call fetches page loadedPages + 1 and posts a ProductWithReview whose
 * list is the old reviews followed by the new ones. While a fetch runs, progressLiveData is true
 * and isLoading blocks a second one.
 */
package co.belvirex.app.productdetails.modules.reviews

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepository
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepositoryInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface

/**
 * A product's reviews, starting with the first page the product page loaded; each further page
 * is appended until all the product's reviews are in.
 */
class ReviewsViewModel(
    private val productReviewRepository: ProductReviewRepositoryInterface = ProductReviewRepository,
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper,
    private val logger: LogInterface = Logger
) : ViewModel() {

    val productWithReviewLiveData = MutableLiveData<ProductWithReview>()
    val progressLiveData = MutableLiveData<Boolean>()

    /**
     * Counts the pages already in the list. The page given to init counts as page 1, so the first
     * fetch asks for page 2.
     */
    private var loadedPages = 1

    /**
     * Set on the calling thread and cleared in the repository callbacks, which post their LiveData
     * values rather than set them.
     */
    @Volatile
    private var isLoading = false

    fun init(productWithReview: ProductWithReview) {
        loadedPages = 1
        productWithReviewLiveData.value = productWithReview
    }

    /**
     * Asks for the next page unless one is on its way or every review is loaded already.
     */
    fun loadMoreReviews() {
        val current = productWithReviewLiveData.value ?: return
        val loadedReviews = current.productReview.reviews.orEmpty()
        // With a total of 25 and 20 reviews loaded, a fetch starts. With 25 loaded, none does.
        if (isLoading || loadedReviews.size >= current.productReview.total) return

        isLoading = true
        progressLiveData.value = true
        // An empty or missing page changes neither loadedPages nor the list, so the next call asks
        // for the same page again.
        productReviewRepository.fetchProductReviews(
            productId = rawIdHelper.rawId(current.product),
            page = loadedPages + 1,
            success = { nextPage ->
                nextPage?.reviews?.takeIf { it.isNotEmpty() }?.let { reviews ->
                    loadedPages++
                    productWithReviewLiveData.postValue(
                        ProductWithReview(current.product, nextPage.copy(reviews = loadedReviews + reviews))
                    )
                }
                isLoading = false
                progressLiveData.postValue(false)
            },
            error = {
                logger.logError(TAG, "Failed to load more reviews", it)
                isLoading = false
                progressLiveData.postValue(false)
            }
        )
    }

    companion object {
        private const val TAG = "ReviewsViewModel"
    }
}
