package co.belvirex.app.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.RippleDrawable
import android.graphics.drawable.ShapeDrawable
import android.os.SystemClock
import android.text.Editable
import android.text.TextWatcher
import android.transition.Transition
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Ratio of the product image cards: the height follows the width at 168:252.
 */
private const val DEFAULT_ASPECT_RATIO = "H,168:252"

/**
 * Taps closer together than this are dropped by setSafeOnClickListener.
 */
private const val SAFE_CLICK_INTERVAL_MS = 1000L

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Shows the view when isVisible is true, otherwise removes it from the layout.
 */
fun View.setVisible(isVisible: Boolean) {
    if (isVisible) visible() else gone()
}

/**
 * Same as setVisible; a null flag hides the view.
 */
fun View.setIsVisible(isVisible: Boolean?) {
    setVisible(isVisible == true)
}

/**
 * A click listener that ignores a tap following the last handled one within a second, so a double
 * tap does not open a screen twice.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    var lastClickTime = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClickTime < SAFE_CLICK_INTERVAL_MS) return@setOnClickListener
        lastClickTime = now
        onSafeClick(view)
    }
}

fun ViewGroup.inflate(@LayoutRes layoutRes: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutRes, this, attachToRoot)

fun Context.inflate(@LayoutRes layoutRes: Int): View =
    LayoutInflater.from(this).inflate(layoutRes, null)

/**
 * Fills (crops to) the view's bounds when fill is true, otherwise fits the whole image inside.
 */
fun ImageView.setImageScale(fill: Boolean? = false) {
    scaleType = if (fill == true) ImageView.ScaleType.CENTER_CROP else ImageView.ScaleType.FIT_CENTER
}

/**
 * Sets the dimension ratio of a view laid out in a ConstraintLayout.
 */
fun View.setAspectRatio(ratio: String = DEFAULT_ASPECT_RATIO) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.let {
        it.dimensionRatio = ratio
        layoutParams = it
    }
}

/**
 * Makes the view's height its width times multiplier: through the dimension ratio inside a
 * ConstraintLayout, otherwise once the width is known.
 */
fun View.setMultiplier(multiplier: Float) {
    val params = layoutParams
    if (params is ConstraintLayout.LayoutParams) {
        params.dimensionRatio = "H,1:$multiplier"
        layoutParams = params
    } else {
        post {
            layoutParams = layoutParams.apply { height = (width * multiplier).toInt() }
        }
    }
}

/**
 * Sets the view's width to the given percentage of the screen width.
 */
fun View.setWidthPercentage(percentage: Int) {
    val screenWidth = resources.displayMetrics.widthPixels
    layoutParams = layoutParams.apply { width = screenWidth * percentage / 100 }
}

fun View.setWidthAsHalf() {
    setWidthPercentage(50)
}

/**
 * Sets the width of a view inside a ConstraintLayout as a fraction (0 to 1) of its parent.
 */
fun View.setConstraintPercentage(percentage: Float) {
    (layoutParams as? ConstraintLayout.LayoutParams)?.let {
        it.width = 0
        it.matchConstraintPercentWidth = percentage
        layoutParams = it
    }
}

fun View.hideKeyboard() {
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.hideSoftInputFromWindow(windowToken, 0)
}

/**
 * Hides the keyboard from whichever view has the focus, or from the window.
 */
fun Activity.hideKeyboard() {
    (currentFocus ?: window.decorView).hideKeyboard()
}

fun View.showKeyboard() {
    requestFocus()
    val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    inputMethodManager?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun TextView.setTextResourceColor(@ColorRes colorRes: Int) {
    setTextColor(ContextCompat.getColor(context, colorRes))
}

/**
 * Tints the image with a colour given as text ("#RRGGBB"); an unreadable colour changes nothing.
 */
fun ImageView.setColor(color: String) {
    color.asColor?.let { setColorFilter(it, PorterDuff.Mode.SRC_IN) }
}

/**
 * Fills a shape background with a colour given as text; an unreadable colour changes nothing.
 */
fun Drawable.setColor(color: String) {
    val colorInt = color.asColor ?: return
    when (this) {
        is GradientDrawable -> setColor(colorInt)
        is ShapeDrawable -> paint.color = colorInt
        else -> colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Tints the compound drawables of the text with a colour given as text.
 */
fun TextView.setDrawableColor(color: String) {
    val colorInt = color.asColor ?: return
    compoundDrawablesRelative.filterNotNull().forEach {
        it.mutate().colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
    }
}

/**
 * Gives a button the colour: as its background tint, and as the ripple colour when its background
 * is a ripple.
 */
fun View.updateRippleTint(color: Int) {
    ViewCompat.setBackgroundTintList(this, ColorStateList.valueOf(color))
    (background as? RippleDrawable)?.setColor(ColorStateList.valueOf(color))
}

fun TextView.afterTextChanged(afterTextChanged: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        override fun afterTextChanged(editable: Editable?) {
            afterTextChanged(editable?.toString().orEmpty())
        }
    })
}

fun RecyclerView.onScrolled(onScrolled: (recyclerView: RecyclerView, dx: Int, dy: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            onScrolled(recyclerView, dx, dy)
        }
    })
}

/**
 * Runs action once, when the transition ends.
 */
fun Transition.onTransitionEnd(action: () -> Unit) {
    addListener(object : Transition.TransitionListener {
        override fun onTransitionEnd(transition: Transition) {
            transition.removeListener(this)
            action()
        }
        override fun onTransitionStart(transition: Transition) = Unit
        override fun onTransitionCancel(transition: Transition) = Unit
        override fun onTransitionPause(transition: Transition) = Unit
        override fun onTransitionResume(transition: Transition) = Unit
    })
}
