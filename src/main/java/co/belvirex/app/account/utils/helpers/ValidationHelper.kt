/*
 * Checks sign-up and sign-in form fields and returns the string resource id of the first error
 * found, or null when every field passes. Overloads chain together, so the four-field check tests
 * names first and then falls through to the email and password check.
 */
package co.belvirex.app.account.utils.helpers

import android.util.Patterns
import co.belvirex.app.R
import kotlin.text.isBlank

object ValidationHelper : ValidationHelperInterface {

    override fun validateUserFields(email: String, password: String, firstName: String, lastName: String): Int? {
        return when {
            firstName.isBlank() -> R.string.first_name_empty_error
            lastName.isBlank() -> R.string.last_name_empty_error
            else -> validateUserFields(email, password)
        }
    }

    override fun validateUserFields(email: String, password: String): Int? {
        return when {
            // Blank input and input that fails Android's email pattern give the same message. For
            // example, "a@" is not blank but fails the pattern.
            email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.email_error_message
            // The password only has to be non-blank. Its length and content are not checked here.
            password.isBlank() -> R.string.password_error_message
            else -> null
        }
    }

    override fun validateUserFields(email: String): Int? {
        return when {
            email.isBlank() || !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> R.string.email_error_message
            else -> null
        }
    }
}
