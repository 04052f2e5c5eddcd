package co.belvirex.app.models

import java.io.Serializable

/**
 * One customer review; the texts may hold HTML. The email is the reviewer's, sent with a new
 * review and never shown.
 */
data class Review(
    val user: String,
    val title: String,
    val content: String,
    val score: Float,
    val verifiedBuyer: Boolean,
    val email: String? = null
) : Serializable
