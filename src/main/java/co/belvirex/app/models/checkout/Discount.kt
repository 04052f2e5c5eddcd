package co.belvirex.app.models.checkout

import java.io.Serializable

/**
 * A discount code applied to the checkout; [applicable] is false when Shopify kept the code but
 * it does not apply to the current items.
 */
class Discount(val code: String, val applicable: Boolean) : Serializable
