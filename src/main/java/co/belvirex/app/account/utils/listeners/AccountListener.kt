package co.belvirex.app.account.utils.listeners

/**
 * The screen hosting the account fragments, told which of them is showing so it can title itself.
 */
interface AccountListener {
    fun onShowAccount()

    fun onShowLogin()

    fun onShowSignUp()
}
