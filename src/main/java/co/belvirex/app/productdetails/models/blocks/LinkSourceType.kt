package co.belvirex.app.productdetails.models.blocks

/**
 * What a link block opens: a web page or an image. The settings name it in lower case.
 */
enum class LinkSourceType {
    URL,
    IMAGE;

    companion object {
        /**
         * The value with that name in any letter case, or null for a missing or unknown one.
         */
        fun fromString(value: String?): LinkSourceType? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
