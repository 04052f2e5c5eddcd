/*
 * Validates a review's fields and posts the review through the review repository. init stores the
 * product, and submitReview either reports the first problem through errorSingleEvent or sends the
 * review. The callbacks then clear progressLiveData and fire either reviewPostedSingleEvent or a
 * failure message. The pending request is kept so onCleared can cancel it.
 */
package co.belvirex.app.productdetails.modules.writereview

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import co.belvirex.app.R
import co.belvirex.app.account.utils.helpers.ValidationHelper
import co.belvirex.app.account.utils.helpers.ValidationHelperInterface
import co.belvirex.app.models.Review
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepository
import co.belvirex.app.productdetails.utils.repositories.productreview.ProductReviewRepositoryInterface
import co.belvirex.app.utils.LogInterface
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.adapterPatterns.cancellableRequest.CancellableRequest
import co.belvirex.app.utils.helpers.SingleLiveEvent

import com.shopify.buy3.Storefront

/**
 * A customer's review of one product: checked here, then sent to the review provider.
 */
class WriteReviewViewModel(
    private val productReviewRepository: ProductReviewRepositoryInterface = ProductReviewRepository,
    private val validationHelper: ValidationHelperInterface = ValidationHelper,
    private val logger: LogInterface = Logger
) : ViewModel() {

    val progressLiveData = MutableLiveData<Boolean>()
    /** A string resource telling what is wrong with the review or that sending it failed. */
    val errorSingleEvent = SingleLiveEvent<Int>()
    val reviewPostedSingleEvent = SingleLiveEvent<Unit>()

    /**
     * Null until init, and submitReview ignores every call made before then.
     */
    private var product: Storefront.Product? = null
    private var request: CancellableRequest? = null

    fun init(product: Storefront.Product) {
        this.product = product
    }

    /**
     * Name, title and message must be given, the email must be valid and at least one star chosen.
     */
    fun submitReview(name: String, email: String, title: String, message: String, rating: Float) {
        val product = product ?: return
        // The checks run in order and only the first failure is reported. With all fields filled
        // and a rating of 0.5, the result is review_rating_required. A rating of 1 or more leaves
        // the email to validateUserFields, whose null result means it passed.
        val errorRes = when {
            name.isBlank() || title.isBlank() || message.isBlank() -> R.string.review_fields_required
            rating < 1f -> R.string.review_rating_required
            else -> validationHelper.validateUserFields(email)
        }
        if (errorRes != null) {
            errorSingleEvent.value = errorRes
            return
        }

        // Set directly, so submitReview must run on the main thread, while the callbacks use
        // postValue instead.
        progressLiveData.value = true
        // Every review sent from here is marked as not coming from a verified buyer.
        request = productReviewRepository.postReview(
            review = Review(user = name, title = title, content = message, score = rating, verifiedBuyer = false, email = email),
            product = product,
            success = {
                progressLiveData.postValue(false)
                reviewPostedSingleEvent.postValue(Unit)
            },
            error = {
                logger.logError(TAG, "Failed to post the review", it)
                progressLiveData.postValue(false)
                errorSingleEvent.postValue(R.string.review_post_failed)
            }
        )
    }

    override fun onCleared() {
        request?.cancel()
    }

    companion object {
        private const val TAG = "WriteReviewViewModel"
    }
}
