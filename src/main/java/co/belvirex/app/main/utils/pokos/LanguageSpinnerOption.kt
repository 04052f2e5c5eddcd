/*
 * One language choice for the side-menu language spinner, with its flag drawable or null when it
 * has none.
 */
package co.belvirex.app.main.utils.pokos

import androidx.annotation.DrawableRes

data class LanguageSpinnerOption(
    val language: String,
    @DrawableRes val flag: Int?
)
