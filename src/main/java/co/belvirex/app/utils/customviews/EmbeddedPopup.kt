/*
 * Places a popup inside a parent of known size next to a marker point, with an arrow pointing at
 * the marker. setup() stores the parent size and swaps in the content view. Once the content is
 * laid out, it chooses above or below by the room left under the marker. A posted task then writes
 * the popup's margins and moves the arrow by however far the popup was pushed sideways to stay in
 * bounds. show(), hide() and toggleVisibility() run the scale animations and treat the view's
 * current animation as its visible state.
 */
package co.belvirex.app.utils.customviews

import android.content.Context
import android.graphics.Point
import android.os.Handler
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.RelativeLayout

import androidx.core.view.ViewCompat

import co.belvirex.app.R
import co.belvirex.app.databinding.ViewEmbeddedPopupBinding
import co.belvirex.app.utils.Logger
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.setVisible
import co.belvirex.app.utils.extensions.visible

class EmbeddedPopup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding: ViewEmbeddedPopupBinding = ViewEmbeddedPopupBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    private val showAnimation = AnimationUtils.loadAnimation(context,
        R.anim.show_animation_overshoot
    )
    private val hideAnimation = AnimationUtils.loadAnimation(context,
        R.anim.hide_animation_antecipate
    )

    /**
     * Parent size from the last setup(), read by the placement maths.
     */
    private var parentHeight = 0
    private var parentWidth = 0
    /**
     * Sideways shift written by getPopupXPosition() and read by setArrowXPosition(), so the popup
     * margin must be set before the arrow is moved.
     */
    private var amountShifted: Int = 0

    init {
        // The container stays hidden until show() is first called.
        binding.container.setVisible(false)
    }

    fun setup(
        parentWidth: Int,
        parentHeight: Int,
        markerCenter: Point,
        verticalOffset: Int,
        contentView: View
    ) {
        this.parentHeight = parentHeight
        this.parentWidth = parentWidth
        setupContentView(contentView)

        // Positions at once only if the content has a finished, current layout; otherwise a
        // one-shot listener removes itself on the first layout change and positions then, so sizes
        // are real.
        if (ViewCompat.isLaidOut(contentView) && !contentView.isLayoutRequested) {
            setupPopupPosition(markerCenter, verticalOffset)
        } else {
            contentView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    view: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    view.removeOnLayoutChangeListener(this)
                    setupPopupPosition(markerCenter, verticalOffset)
                }
            })
        }
    }

    fun show(
        parentWidth: Int,
        parentHeight: Int,
        markerCenter: Point,
        verticalOffset: Int,
        contentView: View
    ) {
        setup(parentWidth, parentHeight, markerCenter, verticalOffset, contentView)
        show()
    }

    fun show() {
        binding.container.setVisible(true)
        // Skips restarting when this is already the current animation, so repeated calls don't
        // replay it.
        if (animation != showAnimation) {
            startAnimation(showAnimation)
        }
    }

    fun hide() {
        // Hiding is done only by this animation; the container's visibility stays as show() left
        // it.
        if (animation != hideAnimation) {
            startAnimation(hideAnimation)
        }
    }

    fun toggleVisibility() {
        // The last started animation stands for the state; with none started yet nothing toggles
        // and an error is logged.
        when (animation) {
            showAnimation -> {
                hide()
            }
            hideAnimation -> {
                show()
            }
            else -> {
                Logger.logError("EmbeddedPopup", "show() should be called before toggling visibility")
            }
        }
    }

    private fun setupContentView(contentView: View) {
        binding.contentContainer.removeAllViews()
        binding.contentContainer.addView(contentView)
    }

    private fun setupPopupPosition(centerMarker: Point, verticalOffset: Int) {
        if (shouldShowBelowMarker(centerMarker.y, verticalOffset)) {
            showBelowMarker(centerMarker, verticalOffset)
        } else {
            showAboveMarker(centerMarker, verticalOffset)
        }
    }

    private fun shouldShowBelowMarker(yCenterMarker: Int, verticalOffset: Int): Boolean {
        // Below wins only when the popup's height is strictly less than the room under the marker:
        // parent height 1000, marker y 700 and offset 50 leave 250, so a popup 200 high goes below
        // and one 250 high goes above.
        val spaceBelow = parentHeight - (yCenterMarker + verticalOffset)
        return height < spaceBelow
    }

    private fun showBelowMarker(centerMarker: Point, verticalOffset: Int) {
        binding.arrowDown.gone()
        binding.arrowTop.visible()

        // Posted to the current thread's looper so the margins are written after the arrow
        // visibility change is handled; the popup is placed before the arrow so amountShifted is
        // fresh.
        Handler().post {
            setPopupPosition(centerMarker.x, centerMarker.y + verticalOffset)
            setArrowXPosition(binding.arrowTop)
        }
    }

    private fun showAboveMarker(centerMarker: Point, verticalOffset: Int) {
        binding.arrowDown.visible()
        binding.arrowTop.gone()

        Handler().post {
            // The top edge sits the offset above the marker, less the popup's full height.
            setPopupPosition(centerMarker.x, centerMarker.y - verticalOffset - height)
            setArrowXPosition(binding.arrowDown)
        }
    }

    private fun setPopupPosition(x: Int, y: Int) {
        // Needs the parent to give margin layout params; reassigning them asks for a new layout.
        val params = layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = y
        params.leftMargin = getPopupXPosition(x)
        layoutParams = params
    }

    // Keeps the popup inside the parent and remembers how far it was moved so the arrow can follow the marker.
    private fun getPopupXPosition(xCenterMarker: Int): Int {
        val halfWidth = width / 2
        // With width 200 in a 500 wide parent, marker x 60 gives left margin -40, so amountShifted
        // is -40 and the margin becomes 0. Marker x 450 gives right overflow -50, so amountShifted
        // is 50 and the margin is 300.
        var leftMargin = xCenterMarker - halfWidth
        val rightOverflow = parentWidth - (xCenterMarker + halfWidth)

        when {
            leftMargin < 0 -> {
                amountShifted = leftMargin
                // Subtracting the value from itself pins the popup to the left edge.
                leftMargin -= leftMargin
            }
            rightOverflow < 0 -> {
                amountShifted = -rightOverflow
                leftMargin += rightOverflow
            }
            else -> amountShifted = 0
        }

        return leftMargin
    }

    private fun setArrowXPosition(arrowView: View) {
        val halfWidth = arrowView.width / 2
        val params = arrowView.layoutParams as RelativeLayout.LayoutParams
        // Centres the arrow at the popup's middle plus the shift: in the examples above that is
        // 100 - 40 = 60 and 100 + 50 = 150 inside the popup, back over marker x 60 and 450.
        params.leftMargin = width / 2 + amountShifted - halfWidth
        arrowView.layoutParams = params
    }
}
