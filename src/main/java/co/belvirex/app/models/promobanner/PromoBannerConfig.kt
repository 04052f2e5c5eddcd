package co.belvirex.app.models.promobanner

/**
 * The banner shown for one product: its text and colours, and the promotion behind it.
 */
data class PromoBannerConfig(
    val text: String?,
    val textColorInt: Int,
    val backgroundColorInt: Int,
    val promoType: String?,
    val discountType: String?,
    val discount: Double?
)
