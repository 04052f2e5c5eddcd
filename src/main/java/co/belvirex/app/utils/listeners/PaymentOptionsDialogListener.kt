/*
 * Receives the PaymentType the user picked among the offered payment options.
 */
package co.belvirex.app.utils.listeners

import co.belvirex.app.utils.enums.PaymentType

interface PaymentOptionsDialogListener {
    fun onOptionSelected(paymentType: PaymentType)
}
