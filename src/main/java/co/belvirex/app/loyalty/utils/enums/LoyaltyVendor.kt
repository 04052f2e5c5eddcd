package co.belvirex.app.loyalty.utils.enums

/**
 * The loyalty program's vendor, which decides how the balance is shown: Smile with points and tier,
 * Swell also with the tier's level and the progress to the next one.
 */
enum class LoyaltyVendor {
    SMILE,
    SWELL
}
