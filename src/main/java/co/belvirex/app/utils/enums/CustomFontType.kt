package co.belvirex.app.utils.enums

/**
 * The font family a theme asks for; DEFAULT keeps the system font.
 */
enum class CustomFontType {
    DEFAULT
}
