package co.belvirex.app.models

import java.io.Serializable

/**
 * One customer review; the texts may hold HTML.
 */
data class Review(
    val user: String,
    val title: String,
    val content: String,
    val score: Float,
    val verifiedBuyer: Boolean
) : Serializable
