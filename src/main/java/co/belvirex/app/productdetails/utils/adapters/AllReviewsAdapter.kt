package co.belvirex.app.productdetails.utils.adapters

import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.utils.listeners.WriteReviewListener
import co.belvirex.app.productdetails.utils.viewHolders.ReviewHeaderViewHolder
import co.belvirex.app.productdetails.utils.viewHolders.UserReviewViewHolder

/**
 * All of a product's reviews loaded so far, under a header with the product, its rating and the
 * "write a review" button. Empty until a product with its reviews is set.
 */
class AllReviewsAdapter(
    private val writeReviewListener: WriteReviewListener,
    @LayoutRes private val reviewsItemLayout: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var productWithReview: ProductWithReview? = null

    fun setProductWithReview(productWithReview: ProductWithReview) {
        this.productWithReview = productWithReview
        notifyDataSetChanged()
    }

    private val reviews
        get() = productWithReview?.productReview?.reviews.orEmpty()

    override fun getItemCount(): Int = productWithReview?.let { reviews.size + 1 } ?: 0

    override fun getItemViewType(position: Int): Int = if (position == 0) HEADER else REVIEW

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        if (viewType == HEADER) {
            ReviewHeaderViewHolder(parent)
        } else {
            UserReviewViewHolder(parent, reviewsItemLayout)
        }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ReviewHeaderViewHolder -> productWithReview?.let { holder.setupView(it, writeReviewListener) }
            // The whole review is shown here, not the short form of the product page.
            is UserReviewViewHolder -> holder.setupView(reviews[position - 1])
        }
    }

    companion object {
        private const val HEADER = 0
        private const val REVIEW = 1
    }
}
