package co.belvirex.app.utils.enums

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import co.belvirex.app.R

/**
 * Ways to pay offered besides the card checkout, each with its icon and label in the payment
 * options list.
 */
enum class PaymentType(@DrawableRes val menuIconResource: Int, @StringRes val labelResource: Int) {
    QUAD_PAY(R.drawable.ic_quadpay_logo, R.string.payment_type_quad_pay),
    AFTER_PAY(R.drawable.ic_afterpay_logo, R.string.payment_type_after_pay),
    AFFIRM(R.drawable.ic_affirm_logo, R.string.payment_type_affirm),
    KLARNA(R.drawable.ic_klarna_logo, R.string.payment_type_klarna),
    SEZZLE(R.drawable.ic_sezzle_logo, R.string.payment_type_sezzle);

    /**
     * The logo the checkout shows for the payment: the one of the options list.
     */
    @get:DrawableRes
    val logoResource: Int
        get() = menuIconResource
}
