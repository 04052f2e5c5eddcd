/*
 * Lists user reviews in a RecyclerView, followed by one "view all" row that runs viewAllAction.
 * getItemViewType picks the row kind by position. Review rows get a width that is computed once
 * from the context.
 */
package co.belvirex.app.productdetails.utils.adapters

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.Review
import co.belvirex.app.productdetails.utils.viewHolders.UserReviewViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.ViewAllUserReviewViewHolder

class UserReviewAdapter(context: Context,
                        private val userReviews: List<Review>,
                        private val reviewsItemLayout: Int,
                        private val viewAllReviewsItemLayout: Int,
                        private val viewAllAction: () -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Computed lazily from the initializer that itemViewWidthCalculator returns. It runs only when
     * the first review row is created.
     */
    private val itemViewWidth by lazy(itemViewWidthCalculator(context))

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == UserReviewsViewType.REVIEW.value) {
            UserReviewViewHolder(parent, reviewsItemLayout).apply {
                // Forces each review row to the computed width, whatever width the layout
                // declares.
                itemView.layoutParams.width = itemViewWidth
            }
        } else {
            ViewAllUserReviewViewHolder(viewAllAction, parent, viewAllReviewsItemLayout)
        }
    }

    // One extra item for the "view all" entry at the end
    override fun getItemCount(): Int {
        return userReviews.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // With two reviews, positions 0 and 1 are reviews and position 2 is the view-all row.
        return if (position < userReviews.size) {
            UserReviewsViewType.REVIEW
        } else {
            UserReviewsViewType.VIEW_ALL
        }.value
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // Only review rows need binding. The view-all holder already got its action when it was
        // created.
        when (viewHolder) {
            is UserReviewViewHolder -> viewHolder.setupView(userReviews[position], true)
        }
    }
}
