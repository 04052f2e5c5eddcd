package co.belvirex.app.productdetails.models.blocks

/**
 * Where a tap on an image banner goes: nowhere, a web page or a collection. The settings name it in lower case.
 */
enum class ImageBannerDestination {
    STATIC,
    WEBPAGE,
    COLLECTION;

    companion object {
        /**
         * The value with that name in any letter case, or null for a missing or unknown one.
         */
        fun fromString(value: String?): ImageBannerDestination? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
