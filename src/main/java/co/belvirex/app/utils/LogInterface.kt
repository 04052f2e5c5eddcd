/*
 * Logs an error under a tag; the throwable defaults to null.
 */
package co.belvirex.app.utils

interface LogInterface {
    fun logError(tag: String, message: String?, throwable: Throwable? = null)
}
