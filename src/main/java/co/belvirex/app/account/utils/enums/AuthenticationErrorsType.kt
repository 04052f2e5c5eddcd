package co.belvirex.app.account.utils.enums

/**
 * The account flow an error came from, which picks the title of its dialog.
 */
enum class AuthenticationErrorsType {
    SIGN_UP,
    SIGN_IN,
    CHANGE_PASSWORD
}
