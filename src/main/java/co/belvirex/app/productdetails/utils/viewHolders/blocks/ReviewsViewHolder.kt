/*
 * Renders the product's reviews block in one of two panels, depending on whether any reviews
 * exist. onItemChanged and a ReviewsLoaded payload both go through setupReviews. setupReviews
 * picks either the review list panel or the add-first-review panel. Clicks in either panel go back
 * out through PDPStateListener, to openWriteReview or openReviews.
 */
package co.belvirex.app.productdetails.utils.viewHolders.blocks

import android.view.ViewGroup
import co.belvirex.app.models.Review
import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.databinding.ItemBlockReviewsBinding
import co.belvirex.app.productdetails.modules.details.PDPStateListener
import co.belvirex.app.productdetails.utils.adapters.UserReviewAdapter
import co.belvirex.app.productdetails.utils.pokos.viewitems.PDPBlockViewItem
import co.belvirex.app.productdetails.utils.pokos.viewitems.ReviewsViewItem
import co.belvirex.app.productdetails.utils.sealeds.PDPPayload
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.visible
import com.shopify.buy3.Storefront

class ReviewsViewHolder(
    parent: ViewGroup,
    private val listener: PDPStateListener,
) : PDPBlockViewHolder(parent, R.layout.item_block_reviews), PDPPayloadHandler {

    private val binding: ItemBlockReviewsBinding = ItemBlockReviewsBinding.bind(itemView)

    override fun onItemChanged(block: PDPBlockViewItem) {
        (block as? ReviewsViewItem)?.let {
            // A null productWithReviews calls gone() on both panels, so neither the list nor the
            // rating prompt shows.
            if (it.productWithReviews == null) {
                binding.reviewsPanel.gone()
                binding.addFirstReviewPanel.gone()
            } else {
                setupReviews(it.productWithReviews)
            }
        }
    }

    override fun handlePayload(payload: PDPPayload) {
        if (payload is PDPPayload.ReviewsLoaded) {
            setupReviews(payload.productWithReviews)
        }
    }

    private fun setupReviews(productWithReviews: ProductWithReview?) {
        // Null at any step (no data, no productReview, no reviews) becomes an empty list, which
        // takes the add-first-review branch.
        val reviews = productWithReviews?.productReview?.reviews.orEmpty()
        if (reviews.isEmpty()) {
            showAddFirstReview(productWithReviews?.product)
        } else {
            showReviews(reviews, productWithReviews)
        }
    }

    private fun showAddFirstReview(product: Storefront.Product?) {
        binding.reviewsPanel.gone()
        binding.addFirstReviewPanel.visible()
        // The listener is replaced on every call, so it holds the product from the latest bind.
        binding.firstReviewRatingBar.setOnRatingBarChangeListener { ratingBar, rating, fromUser ->
            if (fromUser && product != null) {
                // Resetting to 0f fires this listener again with fromUser false, which the guard
                // ignores. For example, tapping 4 stars calls openWriteReview(4.0, product) and
                // leaves the bar empty.
                ratingBar.rating = 0f
                listener.openWriteReview(rating, product)
            }
        }
    }

    private fun showReviews(
        reviews: List<Review>,
        productWithReview: ProductWithReview?
    ) {
        binding.addFirstReviewPanel.gone()
        binding.reviewsPanel.visible()
        binding.viewAllReviews.setSafeOnClickListener { openAllReviews(productWithReview) }
        // A new adapter over a copy of the reviews is built on each call. Its view-all item and
        // the viewAllReviews link both lead to openAllReviews.
        binding.reviewsRecyclerView.adapter = UserReviewAdapter(
            context = context,
            userReviews = reviews.toList(),
            reviewsItemLayout = R.layout.item_review,
            viewAllReviewsItemLayout = R.layout.item_view_all_user_review,
            viewAllAction = {
                openAllReviews(productWithReview)
            }
        )
    }

    private fun openAllReviews(productWithReviews: ProductWithReview?) {
        // Does nothing when productWithReviews is null.
        productWithReviews?.let(listener::openReviews)
    }
}
