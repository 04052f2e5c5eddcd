package co.belvirex.app.utils.helpers

interface LogInterface {
    fun logError(tag: String, message: String?, throwable: Throwable? = null)
}
