package co.belvirex.app.productdetails.utils.adapters

import android.content.Context

/**
 * The rows of a horizontal review list: a review, or the closing "view all" entry.
 */
enum class UserReviewsViewType(val value: Int) {
    REVIEW(0),
    VIEW_ALL(1)
}

private const val REVIEW_ITEM_SCREEN_WIDTH_PERCENTAGE = 80

/**
 * The width of a review card: most of the screen, so the next card peeks in at the edge.
 */
fun itemViewWidthCalculator(context: Context): () -> Int = {
    context.resources.displayMetrics.widthPixels * REVIEW_ITEM_SCREEN_WIDTH_PERCENTAGE / 100
}
