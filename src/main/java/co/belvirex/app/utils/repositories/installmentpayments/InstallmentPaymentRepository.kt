/*
 * Turns the store's installment-payment settings into what the UI shows: banner text with a logo,
 * a per-installment price line, a payment type, dialog text and whether to offer the option at
 * all. Each method rereads the configuration through the installmentPayment getter, so nothing is
 * cached and a settings change is seen on the next call. Provider names are matched against
 * InstallmentPaymentType paymentName values to pick a drawable or a PaymentType, and a name that
 * matches none yields null. Metadata entry 0 serves as banner and fallback text, while entries 1
 * to 8 fill the dialog.
 */
package co.belvirex.app.utils.repositories.installmentpayments

import co.belvirex.app.R
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.enums.InstallmentPaymentType
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.asCurrency
import co.belvirex.app.utils.extensions.equalsToAny
import co.belvirex.app.utils.extensions.isNotNull
import co.belvirex.app.utils.extensions.orTrue
import co.belvirex.app.utils.pokos.InstallmentPaymentDialogData
import co.belvirex.app.utils.repositories.multicurrency.MultiCurrencyRepository
import co.belvirex.app.utils.repositories.resourcerepository.ResourceRepository
import java.math.BigDecimal
import java.math.RoundingMode

object InstallmentPaymentRepository : InstallmentPaymentRepositoryInterface {

    private const val INSTALLMENT_NUMBER = 4
    private const val MINIMUM_PRICE = 35

    /**
     * A getter rather than a stored value, so each access reads the current configuration; null
     * means installment payment is not configured, which is what installmentPaymentIsEnabled
     * checks.
     */
    private val installmentPayment get() = BelvirexConfiguration.app?.settings?.installmentPayment

    override fun installmentPaymentIsEnabled(): Boolean {
        return installmentPayment.isNotNull()
    }

    /**
     * Returns a pair with provider text, and provider logo if installment payment is enabled.
     */
    override fun getInstallmentPaymentBannerInfo(): Pair<String, Int>? {
        // Metadata is read through BelvirexConfiguration.settings while the provider name comes
        // from app?.settings. The result is null when there is no metadata entry or the name has
        // no logo, and the inner return leaves the whole function with the pair.
        return BelvirexConfiguration.settings?.installmentPayment?.metadata?.firstOrNull()?.let { metaData ->
            getInstallmentProviderLogo(installmentPayment?.name.orEmpty())?.let {
                return Pair(metaData, it)
            }
        }
    }

    override fun getInstallmentProviderText(
        price: BigDecimal,
        installmentPaymentType: InstallmentPaymentType): String? {
        // Only Afterpay and Quadpay at 35 or more get a computed line. divide keeps the price's
        // own scale with half-even rounding: 35.00 gives 8.75, 35.01 gives 8.7525 rounded to 8.75,
        // and a scale-0 price of 35 gives 9.
        if (installmentPaymentType.equalsToAny(InstallmentPaymentType.AFTERPAY, InstallmentPaymentType.QUADPAY) && price >= BigDecimal.valueOf(MINIMUM_PRICE.toLong())) {
            price
                .divide(BigDecimal.valueOf(INSTALLMENT_NUMBER.toLong()), RoundingMode.HALF_EVEN)
                .asCurrency()?.let {
                    return ResourceRepository.getString(
                        R.string.installment_provider_text,
                        INSTALLMENT_NUMBER,
                        it
                    )
                }
        }

        // Reached for other providers, for prices under 35, or when asCurrency yields null; gives
        // metadata entry 0, or null when there is none.
        return BelvirexConfiguration.settings?.installmentPayment?.metadata?.firstOrNull()
    }

    override fun getInstallmentProviderLogo(installmentPaymentTypeName: String): Int? {
        return when (installmentPaymentTypeName) {
            InstallmentPaymentType.QUADPAY.paymentName -> R.drawable.ic_quadpay_logo
            InstallmentPaymentType.AFTERPAY.paymentName -> R.drawable.ic_afterpay_logo
            InstallmentPaymentType.AFFIRM.paymentName -> R.drawable.ic_affirm_logo
            InstallmentPaymentType.KLARNA.paymentName -> R.drawable.ic_klarna_logo
            InstallmentPaymentType.SEZZLE.paymentName -> R.drawable.ic_sezzle_logo
            else -> null
        }
    }

    override fun getPaymentType(): PaymentType? {
        return when (installmentPayment?.name.orEmpty()) {
            InstallmentPaymentType.QUADPAY.paymentName -> PaymentType.QUAD_PAY
            InstallmentPaymentType.AFTERPAY.paymentName -> PaymentType.AFTER_PAY
            InstallmentPaymentType.AFFIRM.paymentName -> PaymentType.AFFIRM
            InstallmentPaymentType.KLARNA.paymentName -> PaymentType.KLARNA
            InstallmentPaymentType.SEZZLE.paymentName -> PaymentType.SEZZLE
            else -> null
        }
    }


    override fun getDialogData(): InstallmentPaymentDialogData? {
        // Null when the configured provider has no known logo. Indexes past the end of the
        // metadata list become empty strings rather than failing.
        getInstallmentProviderLogo(installmentPayment?.name ?: "")?.let { installmentPaymentLogo ->
            return InstallmentPaymentDialogData(
                installmentPaymentLogo,
                installmentPayment?.metadata?.getOrNull(1).orEmpty(),
                installmentPayment?.metadata?.getOrNull(2).orEmpty(),
                installmentPayment?.metadata?.getOrNull(3).orEmpty(),
                installmentPayment?.metadata?.getOrNull(4).orEmpty(),
                installmentPayment?.metadata?.getOrNull(5).orEmpty(),
                installmentPayment?.metadata?.getOrNull(6).orEmpty(),
                installmentPayment?.metadata?.getOrNull(7).orEmpty(),
                installmentPayment?.metadata?.getOrNull(8).orEmpty()
            )
        }
        return null
    }

    override fun shouldShowInstallmentPay(): Boolean {
        // Passes the theme flag, read as true when it is absent.
        return shouldShowInstallmentPay(
            BelvirexConfiguration.themeOptions?.pdpShowInstallmentPayWhenDefaultCurrencySelected.orTrue()
        )
    }

    override fun shouldShowInstallmentPay(showInstallmentPayWhenDefaultCurrencySelected: Boolean): Boolean {
        // Hides the option only when the flag is set and a non-default currency is selected; for
        // example, flag true with EUR selected against a USD default gives false.
        return when {
            !showInstallmentPayWhenDefaultCurrencySelected -> true
            MultiCurrencyRepository.isSelectedCurrencyDefault() -> true
            else -> false
        }
    }
}
