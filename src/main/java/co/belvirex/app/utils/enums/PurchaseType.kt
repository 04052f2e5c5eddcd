/*
 * Tells a one-time purchase apart from a subscription purchase.
 */
package co.belvirex.app.utils.enums

enum class PurchaseType {
    ONE_TIME,
    SUBSCRIPTION
}
