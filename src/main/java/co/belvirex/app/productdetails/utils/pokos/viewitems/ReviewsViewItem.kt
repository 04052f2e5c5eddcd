package co.belvirex.app.productdetails.utils.pokos.viewitems

import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.utils.enums.PDPViewType

/**
 * The reviews block; the reviews are null until a ReviewsLoaded payload brings them.
 */
data class ReviewsViewItem(
    val productWithReviews: ProductWithReview? = null
) : PDPBlockViewItem(PDPViewType.REVIEWS.value)
