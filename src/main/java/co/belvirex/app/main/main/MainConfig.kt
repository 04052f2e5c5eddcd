package co.belvirex.app.main.main

import androidx.annotation.ColorInt

/**
 * The theme values the main screen applies: primaryColor is the toolbar and menu background,
 * accent the badge color, iconColor the icon tint.
 */
data class MainConfig(
    @ColorInt val primaryColor: Int?,
    val accent: String?,
    val iconColor: String?,
    val logoSize: Float?,
    val mainLogo: String?,
    val cartIcon: String?,
    val menuBg: String?
)
