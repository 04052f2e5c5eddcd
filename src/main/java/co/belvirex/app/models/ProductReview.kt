package co.belvirex.app.models

import java.io.Serializable

/**
 * A product's reviews as a review provider reports them: the average score, how many reviews
 * there are in all, and the reviews of the page fetched.
 */
data class ProductReview(
    val averageRating: Float,
    val total: Int,
    val reviews: List<Review>?
) : Serializable
