package co.belvirex.app.cart.modules.cart

import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.cart.utils.listeners.CartListener
import co.belvirex.app.modules.base.GooglePayBaseActivity
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import com.google.android.gms.auth.api.credentials.Credential
import com.google.android.gms.auth.api.credentials.CredentialRequest
import com.google.android.gms.auth.api.credentials.Credentials
import com.google.android.gms.auth.api.credentials.CredentialsClient

/**
 * A screen that hosts the cart and the account: it shares the account ViewModel with its fragments
 * and signs the shopper in with Smart Lock while Smart Lock is set up.
 */
abstract class CartBaseActivity : GooglePayBaseActivity(), CartListener {

    val accountViewModel: AccountViewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    private var credentialsClient: CredentialsClient? = null

    /**
     * Leaves the cart for the screen under it.
     */
    abstract fun closeCart()

    override fun onCloseCart() {
        closeCart()
    }

    protected fun registerSmartLockObservers() {
        setupSingleEventObserver(accountViewModel.checkSmartLockSingleEvent to ::checkSmartLockObserver)
        setupObserver(accountViewModel.saveCredentialSingleEvent to ::saveCredentialObserver)
        setupObserver(accountViewModel.deleteCredentialSingleEvent to ::deleteCredentialObserver)
    }

    protected fun setupSmartLock() {
        credentialsClient = Credentials.getClient(this)
    }

    protected fun clearSmartLock() {
        credentialsClient = null
    }

    /**
     * Logs out, and keeps Smart Lock from signing the shopper in again by itself.
     */
    protected fun disableSmartLockAutoSignIn() {
        (credentialsClient ?: Credentials.getClient(this)).disableAutoSignIn()
        accountViewModel.logout()
    }

    private fun checkSmartLockObserver() {
        val request = CredentialRequest.Builder().setPasswordLoginSupported(true).build()
        credentialsClient?.request(request)?.addOnCompleteListener { task ->
            task.result?.credential?.takeIf { task.isSuccessful }?.let {
                accountViewModel.onLoginClicked(it)
            }
        }
    }

    private fun saveCredentialObserver(credential: Credential) {
        credentialsClient?.save(credential)
    }

    private fun deleteCredentialObserver(credential: Credential) {
        credentialsClient?.delete(credential)
    }
}
