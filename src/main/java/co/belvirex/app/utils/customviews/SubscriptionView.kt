/*
 * Styles a text view as a subscription label: the text is centred vertically, the subscription
 * icon sits at the start edge (the right in right-to-left layouts) with padding before the text,
 * and the text uses the subscription colour. init runs after the superclass reads the XML
 * attributes, so these values replace any gravity or colour set there.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import co.belvirex.app.R

/**
 * The "subscribe and save" label of a product: its text after a subscription icon.
 */
class SubscriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    init {
        gravity = Gravity.CENTER_VERTICAL
        compoundDrawablePadding = resources.getDimensionPixelSize(R.dimen.subscription_view_icon_padding)
        setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.ic_subscription, 0, 0, 0)
        setTextColor(ContextCompat.getColor(context, R.color.subscription_text))
    }
}
