package co.belvirex.app.productdetails.models.blocks

/**
 * The service that sells the product by subscription. The settings name it in lower case.
 */
enum class SubscriptionVendor {
    RECHARGE;

    companion object {
        /**
         * The value with that name in any letter case, or null for a missing or unknown one.
         */
        fun fromString(value: String?): SubscriptionVendor? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
