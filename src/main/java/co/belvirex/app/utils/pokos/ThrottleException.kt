package co.belvirex.app.utils.pokos

/**
 * The server refused a request because too many were sent in a short time.
 */
class ThrottleException(message: String? = null) : Exception(message)
