package co.belvirex.app.utils.customviews

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.ContextCompat
import co.belvirex.app.R
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.extensions.asColor

/**
 * A button drawn as a rounded box filled with the store's accent colour (or the default button
 * colour when the theme has none), with white text.
 */
class ThemedBoundedButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr) {

    init {
        val fillColor = BelvirexConfiguration.merchantThemeAccent?.asColor
            ?: ContextCompat.getColor(context, R.color.themed_button_default)
        background = GradientDrawable().apply {
            cornerRadius = resources.getDimension(R.dimen.themed_button_corner_radius)
            setColor(fillColor)
        }
        setTextColor(ContextCompat.getColor(context, android.R.color.white))
        isAllCaps = false
    }
}
