/*
 * Animates a view open or shut by changing its layout height on each animation frame and
 * requesting a new layout. Expanding measures the full content height first, then grows from zero.
 * Collapsing shrinks from the last measured height and hides the view on the final frame.
 */
package co.belvirex.app.productdetails.utils.extensions

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.Transformation
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.visible

const val FINAL_INTERPOLATED_TIME = 1.0F

internal fun View.expandAnimation(duration: Long) {
    // Measures at the parent's exact width with unlimited height to get the full content height;
    // this cast requires the parent to be a View.
    measure(
        View.MeasureSpec.makeMeasureSpec((parent as View).width, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
    )

    val actualHeight = measuredHeight

    // Height is zeroed before the view is made visible, so the first visible frame is empty rather
    // than full size.
    layoutParams.height = 0

    visible()

    val animation: Animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            // Mid-animation the height is a fraction of the target, e.g. 200px at 0.5 gives 100;
            // the final frame switches to WRAP_CONTENT so later content changes can resize the
            // view.
            layoutParams.height =
                if (interpolatedTime == FINAL_INTERPOLATED_TIME) {
                    ViewGroup.LayoutParams.WRAP_CONTENT
                } else {
                    (actualHeight * interpolatedTime).toInt()
                }

            requestLayout()
        }
    }

    animation.duration = duration
    startAnimation(animation)
}

internal fun View.collapseAnimation(duration: Long) {
    // Reads the height from the last measure pass, so the view should already have been measured.
    val actualHeight = measuredHeight

    val animation: Animation = object : Animation() {
        override fun applyTransformation(
            interpolatedTime: Float,
            t: Transformation?
        ) {
            if (interpolatedTime == FINAL_INTERPOLATED_TIME) {
                gone()
            } else {
                // E.g. 300px at 0.25 gives 300 - 75 = 225.
                layoutParams.height = actualHeight - (actualHeight * interpolatedTime).toInt()

                requestLayout()
            }
        }
    }

    animation.duration = duration
    startAnimation(animation)
}
