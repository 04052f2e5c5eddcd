/*
 * Declares what the app asks of an installment-payment integration: whether it is on, banner text
 * and logo, text for a price, the payment type and dialog data.
 */
package co.belvirex.app.utils.repositories.installmentpayments

import co.belvirex.app.utils.enums.InstallmentPaymentType
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.pokos.InstallmentPaymentDialogData
import java.math.BigDecimal

/**
 * Most getters return nullable values, so callers handle a missing banner, text, logo, type or
 * dialog.
 */
interface InstallmentPaymentRepositoryInterface {
    fun installmentPaymentIsEnabled(): Boolean

    /**
     * The banner text with the provider's logo, or null without metadata or a known logo.
     */
    fun getInstallmentPaymentBannerInfo(): Pair<String, Int>?

    fun getInstallmentProviderText(price: BigDecimal, installmentPaymentType: InstallmentPaymentType): String?

    fun getInstallmentProviderLogo(installmentPaymentTypeName: String): Int?

    fun getPaymentType(): PaymentType?

    fun getDialogData(): InstallmentPaymentDialogData?

    fun shouldShowInstallmentPay(): Boolean

    fun shouldShowInstallmentPay(showInstallmentPayWhenDefaultCurrencySelected: Boolean): Boolean
}
