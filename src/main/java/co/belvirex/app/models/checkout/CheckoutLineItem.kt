package co.belvirex.app.models.checkout

import java.io.Serializable

/**
 * One line of the checkout: the raw id of its variant and its quantity.
 */
class CheckoutLineItem(val variantId: String?, val quantity: Int?) : Serializable
