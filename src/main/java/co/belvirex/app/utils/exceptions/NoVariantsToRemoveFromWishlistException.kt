package co.belvirex.app.utils.exceptions

/**
 * Removing a product from the wish list found none of its variants there.
 */
class NoVariantsToRemoveFromWishlistException(message: String? = "No variants of the product are in the wish list") : Exception(message)
