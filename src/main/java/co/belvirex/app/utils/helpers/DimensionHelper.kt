package co.belvirex.app.utils.helpers

import android.content.Context
import android.util.TypedValue

object DimensionHelper {

    /**
     * Converts a value in dp to pixels with the display density of the given context.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)
    }
}
