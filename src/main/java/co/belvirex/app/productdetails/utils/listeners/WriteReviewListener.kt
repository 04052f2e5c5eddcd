package co.belvirex.app.productdetails.utils.listeners

import co.belvirex.app.models.app.ProductWithReview

/**
 * A tap on "write a review" for the product whose reviews are listed.
 */
interface WriteReviewListener {
    fun onWriteReviewClicked(productWithReview: ProductWithReview)
}
