package co.belvirex.app.utils.extensions

import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.forEach
import co.belvirex.app.R
import co.belvirex.app.utils.BelvirexConfiguration

/**
 * Tints the toolbar's title, navigation and overflow icons and menu items with the store's icon
 * colour; without one the toolbar keeps its colours.
 */
fun Toolbar.updateToolbarItemsColor() {
    val color = BelvirexConfiguration.merchantThemeIcon?.asColor ?: return
    val filter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
    setTitleTextColor(color)
    navigationIcon?.mutate()?.colorFilter = filter
    overflowIcon?.mutate()?.colorFilter = filter
    menu.forEach { item -> item.icon?.mutate()?.colorFilter = filter }
}

/**
 * Fills the toolbar with the store's primary colour; without one it keeps its background.
 */
fun Toolbar.updateBackgroundColor() {
    BelvirexConfiguration.merchantThemePrimary?.asColor?.let { setBackgroundColor(it) }
}

/**
 * Gives a button the store's accent colour, or the default button colour when the theme has none.
 */
fun View.setDefaultRippleTint() {
    updateRippleTint(
        BelvirexConfiguration.merchantThemeAccent?.asColor
            ?: ContextCompat.getColor(context, R.color.themed_button_default)
    )
}
