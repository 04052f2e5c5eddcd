package co.belvirex.app.utils.pokos

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * A label shown on a product (e.g. clearance): its text, text colour and background.
 */
data class ProductTagData(
    @StringRes val textRes: Int,
    @ColorRes val textColorRes: Int,
    @DrawableRes val backgroundRes: Int
)
