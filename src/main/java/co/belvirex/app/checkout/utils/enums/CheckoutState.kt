package co.belvirex.app.checkout.utils.enums

/**
 * Where the order stands on the processing screen: being placed, placed, or refused because some
 * cart items are no longer in stock.
 */
enum class CheckoutState {
    PROCESSING,
    COMPLETE,
    OUT_OF_STOCK
}
