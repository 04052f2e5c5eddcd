package co.belvirex.app.account.utils.helpers

/**
 * Checks of the account forms; each gives the string resource of the first failed check, or null.
 */
interface ValidationHelperInterface {
    fun validateUserFields(email: String, password: String, firstName: String, lastName: String): Int?

    fun validateUserFields(email: String, password: String): Int?

    fun validateUserFields(email: String): Int?
}
