package co.belvirex.app.productdetails.utils.pokos.viewitems

import androidx.annotation.DrawableRes
import co.belvirex.app.productdetails.utils.enums.PDPViewType

/**
 * The pay-later line of the product page: its text for the current price and the provider's logo.
 */
data class InstallmentProviderViewItem(
    val text: String?,
    @DrawableRes val vendorLogoRes: Int?
) : PDPBlockViewItem(PDPViewType.INSTALLMENT_PROVIDER.value)
