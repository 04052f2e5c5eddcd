package co.belvirex.app.utils.enums

/**
 * Pay-in-installments providers, by the name the app settings use for them.
 */
enum class InstallmentPaymentType(val paymentName: String) {
    QUADPAY("quadpay"),
    AFTERPAY("afterpay"),
    AFFIRM("affirm"),
    KLARNA("klarna"),
    SEZZLE("sezzle")
}
