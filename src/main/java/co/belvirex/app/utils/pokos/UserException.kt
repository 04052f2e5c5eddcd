package co.belvirex.app.utils.pokos

import androidx.annotation.StringRes

/**
 * A failure meant for the customer: a message from the server, or failing that one of the app's
 * string resources.
 */
class UserException(
    message: String? = null,
    @StringRes val messageRes: Int? = null
) : Exception(message)
