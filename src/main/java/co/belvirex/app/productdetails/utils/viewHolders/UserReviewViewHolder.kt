/*
 * Binds one user review row, rendering the user name, title and content as HTML, setting the star
 * score and showing the verified icon only for verified buyers. The layout is passed in, so any
 * layout with the same view ids can reuse this binding, and setupView can clip the content to a
 * few lines.
 */
package co.belvirex.app.productdetails.utils.viewHolders

import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import co.belvirex.app.models.Review
import co.belvirex.app.productdetails.R
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.inflate
import co.belvirex.app.utils.extensions.visible

class UserReviewViewHolder(parent: ViewGroup, @LayoutRes layout: Int) : RecyclerView.ViewHolder(parent.inflate(layout)) {

    private val defaultShortReviewMaxLines = 3

    fun setupView(review: Review, showShortReview: Boolean = false, numberOfLines: Int? = null) {
        with(itemView) {
            findViewById<TextView>(R.id.userName).text = fromHtml(review.user)
            findViewById<TextView>(R.id.reviewTitle).text = fromHtml(review.title)
            findViewById<RatingBar>(R.id.ratingBar).rating = review.score
            findViewById<ImageView>(R.id.verifiedIcon).apply {
                if (review.verifiedBuyer) visible() else gone()
            }
            findViewById<TextView>(R.id.reviewContent).apply {
                text = fromHtml(review.content)
                // maxLines is set only when showShortReview is true: numberOfLines if given, else
                // 3. So setupView(r, true) shows 3 lines and setupView(r, true, 5) shows 5;
                // otherwise maxLines stays as it is on the view and numberOfLines is ignored.
                if (showShortReview) {
                    maxLines = numberOfLines ?: defaultShortReviewMaxLines
                }
            }
        }
    }

    /**
     * API 24 and up use the flag-taking overload in legacy mode; older devices fall back to the
     * one-argument form, whose deprecation warning is suppressed here.
     */
    @Suppress("DEPRECATION")
    private fun fromHtml(htmlText: String): Spanned =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(htmlText, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(htmlText)
        }
}
