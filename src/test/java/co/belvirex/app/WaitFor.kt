package co.belvirex.app

import android.os.Looper
import org.robolectric.Shadows.shadowOf

/**
 * What value gives once it gives anything, running the main looper's tasks meanwhile; fails after
 * a minute.
 */
fun <T> waitFor(value: () -> T?): T {
    val end = System.currentTimeMillis() + 60_000
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        value()?.let { return it }
        Thread.sleep(20)
    }
    throw AssertionError("nothing came within a minute")
}

/** Waits for a callback's result while the main looper runs. */
fun <T> await(start: (result: (T) -> Unit) -> Unit): T {
    var value: T? = null
    start { value = it }
    return waitFor { value }
}
