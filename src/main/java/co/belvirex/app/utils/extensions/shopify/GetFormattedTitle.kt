package co.belvirex.app.utils.extensions.shopify

/**
 * A function that takes a String and returns a regex-standard String for matching.
 */
object GetFormattedTitle : (String) -> String {
    /**
     * For example "Shirt" becomes "^(Shirt)", which anchors the match to the string start.
     */
    override fun invoke(it: String): String {
        return "^($it)"
    }
}
