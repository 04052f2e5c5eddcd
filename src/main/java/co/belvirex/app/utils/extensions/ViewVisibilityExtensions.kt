package co.belvirex.app.utils.extensions

import android.view.View

/**
 * Whether the view is shown; false removes it from the layout.
 */
var View.isVisible: Boolean
    get() = visibility == View.VISIBLE
    set(value) {
        visibility = if (value) View.VISIBLE else View.GONE
    }
