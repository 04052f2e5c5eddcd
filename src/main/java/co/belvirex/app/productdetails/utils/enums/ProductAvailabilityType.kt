package co.belvirex.app.productdetails.utils.enums

/**
 * What the add-to-cart section offers for the selected variant: adding it, a notify-when-available
 * sign-up, or a sold-out label.
 */
enum class ProductAvailabilityType {
    AVAILABLE,
    NOTIFY_WHEN_AVAILABLE,
    OUT_OF_STOCK
}
