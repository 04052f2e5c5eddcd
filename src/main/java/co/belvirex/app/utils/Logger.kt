package co.belvirex.app.utils

import android.util.Log

/**
 * Writes errors to the device log, with the stack trace of the throwable when there is one.
 */
object Logger : LogInterface {

    override fun logError(tag: String, message: String?, throwable: Throwable?) {
        Log.e(tag, message ?: throwable?.toString().orEmpty(), throwable)
    }
}
