package co.belvirex.app.main.utils.extensions

import androidx.annotation.DrawableRes

import co.belvirex.app.main.R
import co.belvirex.app.models.settings.SettingsMenu

/**
 * The main drawable named by this string (e.g. "menu_icon_heart"), or null when it is null or
 * names no drawable.
 */
@DrawableRes
fun String?.imageStringToRes(): Int? = this?.let { name ->
    try {
        R.drawable::class.java.getField(name).getInt(null)
    } catch (e: NoSuchFieldException) {
        null
    }
}

/**
 * The icon of a menu entry, or null when it has none.
 */
val SettingsMenu.imageResource: Int?
    @DrawableRes get() = image.imageStringToRes()
