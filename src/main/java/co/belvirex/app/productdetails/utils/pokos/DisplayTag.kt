package co.belvirex.app.productdetails.utils.pokos

/**
 * A tag label of the product page; colours left null take the tag's default ones.
 */
data class DisplayTag(
    val displayName: String?,
    val textColor: Int? = null,
    val backgroundColor: Int? = null
)
