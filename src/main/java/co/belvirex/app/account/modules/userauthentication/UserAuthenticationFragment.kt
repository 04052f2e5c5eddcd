/*
 * Runs the login and sign-up screen, hosting either a SignUpFragment or a LoginFragment as a
 * child. On view creation it reads the fragment arguments and hands them to the activity-scoped
 * AccountViewModel. The view model then decides the mode, loading state, dialogs, logo URL and
 * swap-link visibility, and pushes them back through the observers registered here. The swap link
 * and the forgot-password link send user actions back to the view model. The view model must be
 * resolved before arguments are processed or observers are registered, which is why onViewCreated
 * does that first.
 */
package co.belvirex.app.account.modules.userauthentication

import android.content.Context
import android.os.Bundle
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import co.belvirex.app.account.R
import co.belvirex.app.account.databinding.FragmentUserAuthenticationBinding
import co.belvirex.app.account.modules.AccountViewModel
import co.belvirex.app.account.utils.listeners.AccountListener
import co.belvirex.app.account.utils.poko.AuthenticationDialogData
import co.belvirex.app.modules.base.BaseFragmentBinding
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.gone
import co.belvirex.app.utils.extensions.hideKeyboard
import co.belvirex.app.utils.extensions.setUrlWithOwnerNoPlaceholder
import co.belvirex.app.utils.extensions.setupObserver
import co.belvirex.app.utils.extensions.visible
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.R as BaseR

class UserAuthenticationFragment : BaseFragmentBinding<FragmentUserAuthenticationBinding>() {

    /**
     * Scoped to the host activity, so it is the same instance the activity and its other fragments
     * get from ViewModelProvider. It stays null if the host is not an AppCompatActivity, and then
     * every view model call and observer here is skipped.
     */
    private var viewModel: AccountViewModel? = null
    /**
     * Null when the host context does not implement AccountListener, in which case the show-login
     * and show-sign-up callbacks are silently dropped.
     */
    private var listener: AccountListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUserAuthenticationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Has to run before processArguments and setupObservers, since both go through viewModel?.
        viewModel = (activity as? AppCompatActivity)?.let {
            ViewModelProvider(it)[AccountViewModel::class.java]
        }
        processArguments()
        setupListeners()
        setupObservers()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? AccountListener
    }

    override fun onDestroyView() {
        // Hides the soft keyboard before the views are torn down.
        activity?.hideKeyboard()
        super.onDestroyView()
    }

    /**
     * Gets the arguments for the fragment type to open (payment type or simple account type (login/sign up))
     */
    private fun processArguments() {
        val paymentType = arguments?.getSerializable("paymentType") as? PaymentType
        // This is null when the fragment has no arguments at all, for example after newInstance()
        // with no bundle. If a bundle exists but lacks the key, Bundle.getBoolean returns false
        // instead.
        val isSignUp = arguments?.getBoolean("isSignUp")
        viewModel?.onUserAuthenticationCreated(paymentType, isSignUp)
    }

    /**
     * Replaces the container with the sign up or login fragment and notifies the listener once committed
     */
    private fun setupFragments(isSignUp: Boolean) {
        val fragment = when {
            isSignUp -> SignUpFragment()
            else -> LoginFragment()
        }

        // runOnCommit fires only after the transaction actually commits, so the listener is told
        // about the new mode once the child fragment is in place. commit() is asynchronous, so the
        // swap texts below update before that happens.
        childFragmentManager.beginTransaction().replace(R.id.containerView, fragment).runOnCommit {
            when {
                isSignUp -> listener?.onShowSignUp()
                else -> listener?.onShowLogin()
            }
        }.commit()

        setupCurrentFragmentTexts(isSignUp)
    }

    /**
     * Sets the swap action text views to display the correct data in the correct fragment
     */
    private fun setupCurrentFragmentTexts(isSignUp: Boolean) {
        if (isSignUp) {
            binding.fragmentSwapHintTextView.text = getString(BaseR.string.already_have_an_account)
            // The resource is parsed as HTML so that its underline markup renders as spans rather
            // than as literal tags.
            binding.fragmentSwapActionTextView.text = getFormattedText(BaseR.string.underlined_sign_in)
            // The change-password link is shown only in login mode.
            binding.textViewChangePassword.gone()
        } else {
            binding.fragmentSwapHintTextView.text = getString(BaseR.string.dont_have_an_account)
            binding.fragmentSwapActionTextView.text = getFormattedText(BaseR.string.underlined_create_account)
            binding.textViewChangePassword.visible()
        }
    }

    /**
     * Formats the string passed with HTML compatible formatting to support underlined
     */
    private fun getFormattedText(resourceString: Int): Spanned {
        return HtmlCompat.fromHtml(getString(resourceString), HtmlCompat.FROM_HTML_MODE_LEGACY)
    }

    /**
     * Each pair binds a view model stream to its handler.
     */
    private fun setupObservers() = viewModel?.run {
        setupObserver(loadingLiveData to ::showLoadingDialog)
        setupObserver(isSignUpLiveData to ::setupFragments)
        setupObserver(errorLiveData to ::errorHandler)
        setupObserver(appLogoLiveData to ::setupAppLogo)
        // The email-sent event reuses errorHandler, so its confirmation is shown through the same
        // alert dialog path as errors.
        setupObserver(emailSentDialogLiveEvent to ::errorHandler)
        // A setter reference for swapGroup.isVisible, so each emitted Boolean shows or hides the
        // swap group directly.
        setupObserver(showSwapActionViewLiveEvent to binding.swapGroup::isVisible::set)
    }

    private fun setupListeners() {
        binding.fragmentSwapActionTextView.setOnClickListener {
            viewModel?.onSwapClicked()
        }
        binding.textViewChangePassword.setOnClickListener {
            showForgotPasswordDialog()
        }
    }

    /**
     * For The forgot password flow - creates an input dialog
     */
    private fun showForgotPasswordDialog() {
        activity?.let {
            // The dialog may return a null email; orEmpty maps that to an empty string before it
            // reaches the view model.
            DialogHelper.inputDialog(
                it,
                getString(BaseR.string.forgot_password_dialog_message),
                getString(BaseR.string.send_reset_password_link),
                null,
                R.drawable.ic_lock_circle_open,
                getString(BaseR.string.email),
                true
            ) { email -> handleUserEmail(email.orEmpty()) }
        }
    }

    /**
     * Handles the user's input from the previous dialog - passes the email to the view model to request a reset link
     */
    private fun handleUserEmail(email: String) {
        viewModel?.onSendResetPasswordLinkClicked(email)
    }

    /**
     * Shows a dialog for the given dialog data.
     * General dialog data holds a message resource, api error dialog data holds the message text itself.
     */
    private fun errorHandler(dialogData: AuthenticationDialogData) {
        // General data carries a string resource id that is resolved here; API data already
        // carries the text.
        when (dialogData) {
            is AuthenticationDialogData.GeneralDialogData -> {
                dialogData.apply {
                    showErrorDialog(title, getString(message))
                }
            }

            is AuthenticationDialogData.ApiErrorDialogData -> {
                dialogData.apply {
                    showErrorDialog(title, message)
                }
            }
        }
    }

    private fun showErrorDialog(titleRes: Int, message: String){
        activity?.let {
            DialogHelper.showAlertDialog(it, getString(titleRes), message)
        }
    }

    private fun showLoadingDialog(show: Boolean) {
        if (show) {
            binding.progressBar.visible()
            // Blocks touches on the whole window while loading. The flag stays on until a false
            // value arrives and the else branch clears it.
            activity?.window?.setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            )
        } else {
            binding.progressBar.gone()
            activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        }
    }

    private fun setupAppLogo(logoUrl: String) {
        binding.logoImageView.setUrlWithOwnerNoPlaceholder(this, logoUrl)
    }

    companion object {
        /**
         * The bundle defaults to null, which leaves both paymentType and isSignUp null when they
         * are passed to the view model.
         */
        fun newInstance(bundle: Bundle? = null) = UserAuthenticationFragment().apply {
            arguments = bundle
        }
    }
}
