package co.belvirex.app.utils.exceptions

/**
 * Reported to a request's failure callback when the request was cancelled before it finished.
 */
class CallCanceledException(message: String? = "The call was canceled") : Exception(message)
