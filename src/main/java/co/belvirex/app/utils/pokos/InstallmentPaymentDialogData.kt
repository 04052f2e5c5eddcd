package co.belvirex.app.utils.pokos

import androidx.annotation.DrawableRes

/**
 * The installment provider's explanation: its logo and the eight texts the settings give it, in
 * order.
 */
data class InstallmentPaymentDialogData(
    @DrawableRes val logo: Int,
    val title: String,
    val subtitle: String,
    val firstStep: String,
    val secondStep: String,
    val thirdStep: String,
    val fourthStep: String,
    val disclaimer: String,
    val buttonText: String
)
