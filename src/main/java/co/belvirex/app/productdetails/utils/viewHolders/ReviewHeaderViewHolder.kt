/*
 * Binds the header row of a review list: product title, image, average rating, a pluralized rating
 * summary, and a button that hands the whole product-and-review pair to a WriteReviewListener. The
 * holder keeps no state of its own, so setupView must run on every bind.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.app.ProductWithReview
import co.belvirex.app.productdetails.R
import co.belvirex.app.productdetails.utils.listeners.WriteReviewListener
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.setSafeOnClickListener
import co.belvirex.app.utils.extensions.setUrlWithOwner
import co.belvirex.app.utils.extensions.shopify.getFormattedTitle
import co.belvirex.app.utils.extensions.shopify.image

import com.bumptech.glide.Glide

class ReviewHeaderViewHolder(parent: ViewGroup) : RecyclerView.ViewHolder(parent.inflate(R.layout.item_review_header)) {

    fun setupView(productWithReview: ProductWithReview, listener: WriteReviewListener) {
        with(itemView) {
            // Destructuring takes the ProductWithReview's first two components in order, product
            // then review.
            val (product, review) = productWithReview
            val aggregateRating = review.averageRating

            findViewById<TextView>(R.id.productTitle).text = product.getFormattedTitle()
            findViewById<RatingBar>(R.id.ratingBar).rating = aggregateRating
            // The first review.total picks the plural form, and the next two fill the format
            // arguments; with a total of 1 the "one" form is chosen and formatted with 1 and the
            // average. The plurals resource comes from the app module's R, not this module's.
            findViewById<TextView>(R.id.ratingInfo).text = context.resources.getQuantityString(co.belvirex.app.R.plurals.rating_info, review.total, review.total, aggregateRating)
            findViewById<ImageView>(R.id.image).setUrlWithOwner(Glide.with(context), product.image)
            // The lambda captures the productWithReview of this bind, so the listener gets the
            // pair currently shown.
            findViewById<AppCompatButton>(R.id.writeReviewButton).setSafeOnClickListener {
                listener.onWriteReviewClicked(productWithReview)
            }
        }
    }
}
