package co.belvirex.app.main.main

import androidx.annotation.ColorInt

/**
 * The theme values the main screen applies: color1 is the toolbar and menu background, accent
 * the badge color, color3 the icon tint.
 */
data class MainConfig(
    @ColorInt val color1: Int?,
    val accent: String?,
    val color3: String?,
    val logoSize: Float?,
    val mainLogo: String?,
    val cartIcon: String?,
    val menuBg: String?
)
