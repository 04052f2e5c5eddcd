package co.belvirex.app.productdetails.models.blocks

/**
 * The service that recommends the related products. The settings name it in lower case.
 */
enum class RelatedProductsVendor {
    NOSTO;

    companion object {
        /**
         * The value with that name in any letter case, or null for a missing or unknown one.
         */
        fun fromString(value: String?): RelatedProductsVendor? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
