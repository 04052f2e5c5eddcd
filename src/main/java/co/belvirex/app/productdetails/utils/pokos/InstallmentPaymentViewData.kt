package co.belvirex.app.productdetails.utils.pokos

import androidx.annotation.DrawableRes

/**
 * The installment payment banner of a product page: its text and the provider's logo.
 */
data class InstallmentPaymentViewData(
    val message: String,
    @DrawableRes val image: Int
)
