/*
 * Pairs a tab's title with the drawable resource of its icon.
 */
package co.belvirex.app.main.utils.pokos

import androidx.annotation.DrawableRes

data class TabWithIcon(
    @DrawableRes val icon: Int,
    val title: String
)
