package co.belvirex.app.productdetails.models.blocks

/**
 * The pay-later provider an installment block advertises. The settings name it in lower case.
 */
enum class InstallmentProviderVendor {
    QUADPAY,
    AFTERPAY,
    KLARNA,
    SEZZLE,
    AFFIRM;

    companion object {
        /**
         * The value with that name in any letter case, or null for a missing or unknown one.
         */
        fun fromString(value: String?): InstallmentProviderVendor? =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) }
    }
}
