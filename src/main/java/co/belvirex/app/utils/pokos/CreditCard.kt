package co.belvirex.app.utils.pokos

/**
 * A card the customer entered for a native checkout. The holder's names are filled in from the
 * shipping address just before the payment.
 */
class CreditCard(
    val number: String,
    val expiryMonth: String,
    val expiryYear: String,
    val verificationCode: String,
    var firstName: String = "",
    var lastName: String = ""
)
