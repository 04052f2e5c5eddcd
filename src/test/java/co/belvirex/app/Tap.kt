package co.belvirex.app

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View

/**
 * A finger's tap at the centre of view: a touch down and up at that point of its window, taken by
 * whichever view a finger there reaches. Fails when that point is outside the window's shown part.
 */
fun tapAtCentre(view: View) {
    val at = IntArray(2).also(view::getLocationInWindow)
    val x = at[0] + view.width / 2
    val y = at[1] + view.height / 2
    val shown = Rect()
    check(view.getGlobalVisibleRect(shown) && shown.contains(x, y)) { "the centre of $view is outside the shown part of its window" }
    val time = SystemClock.uptimeMillis()
    for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        val event = MotionEvent.obtain(time, time, action, x.toFloat(), y.toFloat(), 0)
        view.rootView.dispatchTouchEvent(event)
        event.recycle()
    }
}
