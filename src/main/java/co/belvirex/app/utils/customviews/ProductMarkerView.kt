/*
 * Draws a product marker whose background view can be animated on demand.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.AnimationUtils
import android.widget.FrameLayout

import co.belvirex.app.R
import co.belvirex.app.databinding.ViewProductMarkerBinding

class ProductMarkerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewProductMarkerBinding = ViewProductMarkerBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Loads a fresh copy of the animation on each call and starts it on the background view, not
     * on the marker itself; this no-argument method is separate from
     * View.startAnimation(Animation).
     */
    fun startAnimation() {
        binding.markerBackgroundView.startAnimation(
            AnimationUtils.loadAnimation(
                context,
                R.anim.product_marker_background_animation
            )
        )
    }
}
