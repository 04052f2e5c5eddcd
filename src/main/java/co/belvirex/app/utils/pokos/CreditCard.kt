package co.belvirex.app.utils.pokos

import androidx.annotation.DrawableRes
import co.belvirex.app.R
import java.io.Serializable

/**
 * A payment card as the customer typed it. The name on the card is filled in from the shipping
 * address when the checkout is completed.
 */
data class CreditCard(
    val number: String,
    val expiryMonth: String,
    val expiryYear: String,
    val verificationCode: String,
    var firstName: String = "",
    var lastName: String = ""
) : Serializable {

    val lastFourDigits: String
        get() = number.filter { it.isDigit() }.takeLast(4)

    /**
     * The logo of the card's network, read from the number's first digits; null for one it does
     * not recognise.
     */
    @get:DrawableRes
    val cardImage: Int?
        get() {
            val digits = number.filter { it.isDigit() }
            val firstTwo = digits.take(2).toIntOrNull() ?: return null
            val firstFour = digits.take(4).toIntOrNull() ?: 0
            return when {
                digits.startsWith("4") -> R.drawable.ic_card_visa
                firstTwo in 51..55 || firstFour in 2221..2720 -> R.drawable.ic_card_mastercard
                firstTwo == 34 || firstTwo == 37 -> R.drawable.ic_card_amex
                digits.startsWith("6011") || firstTwo == 65 -> R.drawable.ic_card_discover
                else -> null
            }
        }
}
