package co.belvirex.app.utils.enums

/**
 * The font families a theme can choose. DEFAULT keeps the app's own font.
 */
enum class CustomFontType {
    DEFAULT
}
