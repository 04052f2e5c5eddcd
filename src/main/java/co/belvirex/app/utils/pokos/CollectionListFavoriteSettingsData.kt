package co.belvirex.app.utils.pokos

/**
 * How product grids show the favourite button: only with the wish list enabled, and switched back
 * off after a tap while the customer is not signed in.
 */
data class CollectionListFavoriteSettingsData(
    val isWishListEnabled: Boolean,
    val userTokenIsExpired: Boolean
)
