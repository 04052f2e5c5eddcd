package co.belvirex.app.account.modules.userauthentication

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.R as BaseR
import co.belvirex.app.account.R
import co.belvirex.app.account.databinding.ActivityUserAuthenticationBinding
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.account.utils.listeners.AccountListener
import co.belvirex.app.modules.base.BaseModalActivity
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.hideKeyboard
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.setupSingleEventObserver
import com.google.android.gms.auth.api.credentials.Credentials

/**
 * The sign-in screen opened over another one (onboarding, a product's favourite, the checkout). It
 * hosts the sign-in / sign-up fragment with the extras it was opened with ("isSignUp",
 * "paymentType") and, once the customer is signed in, closes with RESULT_OK, handing back under
 * "paymentType" the payment the checkout was waiting for. Closing it without signing in cancels.
 */
class UserAuthenticationActivity : BaseModalActivity(), AccountListener {

    private val viewModel by lazy { ViewModelProvider(this).get(AccountViewModel::class.java) }

    private lateinit var binding: ActivityUserAuthenticationBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserAuthenticationBinding.inflate(layoutInflater).also { setContentView(it.root) }
        setupModalToolbar(binding.toolbar)
        // The fragment shows its own progress.
        binding.progressIndicator.gone()

        // Without this the view model does not dismiss the screen after signing in.
        viewModel.onCreate()
        setupObservers()

        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, UserAuthenticationFragment.newInstance(intent.extras))
                .commit()
        }
    }

    override fun onHomeClicked() {
        finish()
    }

    private fun setupObservers() {
        val credentialsClient = Credentials.getClient(this)
        setupObserver(viewModel.saveCredentialSingleEvent to { credentialsClient.save(it) })
        setupObserver(viewModel.deleteCredentialSingleEvent to { credentialsClient.delete(it) })
        setupSingleEventObserver(viewModel.hideKeyboardSingleEvent to { hideKeyboard() })
        setupSingleEventObserver(viewModel.dismissLoginLiveEvent to { finishSignedIn(null) })
        setupObserver(viewModel.dismissLoginWithPaymentLiveEvent to ::finishSignedIn)
    }

    private fun finishSignedIn(paymentType: PaymentType?) {
        setResult(Activity.RESULT_OK, Intent().apply { paymentType?.let { putExtra("paymentType", it) } })
        finish()
    }

    override fun onShowAccount() {
        title = getString(BaseR.string.account)
    }

    override fun onShowLogin() {
        title = getString(BaseR.string.sign_in)
    }

    override fun onShowSignUp() {
        title = getString(BaseR.string.create_account)
    }
}
