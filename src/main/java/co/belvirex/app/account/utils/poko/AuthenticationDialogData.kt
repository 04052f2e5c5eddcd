package co.belvirex.app.account.utils.poko

import androidx.annotation.StringRes

/**
 * A dialog of the account screens: a title resource and its message, as a resource or as the text
 * the server sent.
 */
sealed class AuthenticationDialogData {
    abstract val title: Int

    data class GeneralDialogData(@StringRes override val title: Int, @StringRes val message: Int) : AuthenticationDialogData()

    data class ApiErrorDialogData(@StringRes override val title: Int, val message: String) : AuthenticationDialogData()
}
