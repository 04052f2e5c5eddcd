package co.belvirex.app.models.checkout

import co.belvirex.app.utils.enums.PaymentType

/**
 * The id of a remote checkout left unfinished on this device, and the payment it was meant for.
 */
data class LocalCheckout(val remoteCheckout: String, val paymentType: PaymentType)
