package co.belvirex.app.productdetails.models.blocks

/**
 * How Nosto relates the recommended products to the product on the page: bought or viewed in the
 * same sessions. The settings name it in lower case ("bought_together").
 */
enum class NostoRelationship {
    BOUGHT_TOGETHER,
    VIEWED_TOGETHER;

    companion object {
        /**
         * The relationship with that name in any letter case, or null for a missing or unknown one.
         */
        fun fromString(value: String?): NostoRelationship? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
