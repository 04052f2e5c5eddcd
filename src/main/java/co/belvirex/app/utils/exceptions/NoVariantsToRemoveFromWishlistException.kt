package co.belvirex.app.utils.exceptions

/**
 * Thrown when none of a product's variants is in the wish list, so there is nothing to remove.
 */
class NoVariantsToRemoveFromWishlistException : Exception("No variants of the product are in the wish list")
