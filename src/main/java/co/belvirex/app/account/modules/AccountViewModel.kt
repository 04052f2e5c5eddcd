/*
 * Runs an account screen's sign-in, sign-up, password reset and session state, publishing results
 * to the view through LiveData fields and one-shot SingleLiveEvent signals. Each public click
 * handler hides the keyboard and checks input through validationHelper; a failed check posts a
 * titled error dialog and stops there. Valid input goes to userRepository: sign-up creates a
 * customer and then authenticates, while login authenticates directly. A successful authentication
 * runs device identification, analytics, a session refresh and a cart fetch in viewModelScope;
 * failures are turned into dialog data. Only after onCreate has run does a successful login also
 * emit a dismiss event.
 */
package co.belvirex.app.account.modules

import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import co.belvirex.app.R
import co.belvirex.app.account.utils.enums.AuthenticationErrorsType
import co.belvirex.app.account.utils.helpers.ValidationHelper
import co.belvirex.app.account.utils.helpers.ValidationHelperInterface
import co.belvirex.app.account.utils.poko.AuthenticationDialogData
import co.belvirex.app.account.utils.repositories.UserParseRepository
import co.belvirex.app.account.utils.repositories.UserParseRepositoryInterface
import co.belvirex.app.utils.BelvirexConfiguration
import co.belvirex.app.utils.BelvirexConfigurationInterface
import co.belvirex.app.utils.analytics.AnalyticsHelper
import co.belvirex.app.utils.enums.PaymentType
import co.belvirex.app.utils.extensions.orFalse
import co.belvirex.app.utils.helpers.PreferencesHelper
import co.belvirex.app.utils.helpers.RawIdHelper
import co.belvirex.app.utils.helpers.RawIdHelperInterface
import co.belvirex.app.utils.helpers.SingleLiveEvent
import co.belvirex.app.utils.pokos.UserException
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.cart.CartRepositoryInterface
import co.belvirex.app.utils.repositories.user.UserRepository
import co.belvirex.app.utils.repositories.user.UserRepositoryInterface
import co.belvirex.app.utils.repositories.wishlist.WishListRepository
import co.belvirex.app.utils.repositories.wishlist.WishListRepositoryInterface
import com.google.android.gms.auth.api.credentials.Credential
import kotlinx.coroutines.launch

class AccountViewModel(
    private val wishListRepository: WishListRepositoryInterface = WishListRepository,
    private val validationHelper: ValidationHelperInterface = ValidationHelper,
    private val cartRepository: CartRepositoryInterface = CartRepository,
    private val userRepository: UserRepositoryInterface = UserRepository,
    private val belvirexConfiguration: BelvirexConfigurationInterface = BelvirexConfiguration,
    private val userParseRepository: UserParseRepositoryInterface = UserParseRepository(),
    private val rawIdHelper: RawIdHelperInterface = RawIdHelper
) : ViewModel() {

    /**
     * Stays false until onCreate runs; onUserTokenReceived reads it to decide whether a successful
     * login also emits a dismiss event.
     */
    private var dismissOnFinish = false

    /**
     * Set by onUserAuthenticationCreated; when it is non-null, success posts it on
     * dismissLoginWithPaymentLiveEvent instead of firing dismissLoginLiveEvent.
     */
    private var paymentType: PaymentType? = null
    val showSwapActionViewLiveEvent = MutableLiveData<Boolean>()
    var isLoggedLiveData = MutableLiveData<Boolean>()
    var loadingLiveData = MutableLiveData<Boolean>()
    var errorLiveData = SingleLiveEvent<AuthenticationDialogData?>()
    var isSignUpLiveData = MutableLiveData<Boolean?>()
    var checkSmartLockSingleEvent = SingleLiveEvent<Unit>()
    val favoritesClickedSingleEvent = SingleLiveEvent<Unit>()
    val showLoginSingleEvent = SingleLiveEvent<Unit>()
    val hideKeyboardSingleEvent = SingleLiveEvent<Unit>()
    val saveCredentialSingleEvent = SingleLiveEvent<Credential>()
    val deleteCredentialSingleEvent = SingleLiveEvent<Credential>()
    val dismissLoginWithPaymentLiveEvent = SingleLiveEvent<PaymentType?>()
    val dismissLoginLiveEvent = SingleLiveEvent<Unit>()
    var appLogoLiveData = MutableLiveData<String>()
    val emailSentDialogLiveEvent = SingleLiveEvent<AuthenticationDialogData>()

    /**
     * Seeds loading and error state for observers; appLogoLiveData gets a value only when the
     * configuration has both an app and a main logo.
     */
    init {
        loadingLiveData.postValue(false)
        errorLiveData.postValue(null)
        belvirexConfiguration.app?.mainLogo?.run {
            appLogoLiveData.postValue(this)
        }
    }

    fun onCreate() {
        this.dismissOnFinish = true
    }

    fun onCreated() {
        errorLiveData.postValue(null)
        checkSession()
    }

    fun onUserAuthenticationCreated(paymentType: PaymentType? = null, showSignUp: Boolean? = false) {
        this.paymentType = paymentType
        // Assigned synchronously, so a following onSwapClicked reads the new value; a null
        // showSignUp becomes false through orFalse.
        isSignUpLiveData.value = showSignUp.orFalse()
        showSwapActionViewLiveEvent.postValue(belvirexConfiguration.isAccountCreationEnabled())
    }

    fun onSwapClicked() {
        // A missing value counts as false, so from a fresh state the first swap switches to
        // sign-up.
        isSignUpLiveData.postValue((isSignUpLiveData.value ?: false).not())
    }

    fun signupClicked(firstName: String, lastName: String, email: String, password: String) {
        hideKeyboardSingleEvent.call()
        if (!isValidSignUpFields(email, password, firstName, lastName)) {
            return
        }

        // If building the Credential throws, the flow ends here without posting an error or
        // showing loading.
        val credential = try {
            Credential.Builder(email).setPassword(password).build()
        } catch (e: Exception) {
            return
        }

        createUser(firstName, lastName, email, password, credential)
    }

    fun onLoginClicked(credential: Credential) {
        hideKeyboardSingleEvent.call()
        // Skips field validation; a credential without a password is sent as an empty string.
        logInUser(credential.id, credential.password.orEmpty(), credential)
    }

    fun onLoginClicked(email: String, password: String) {
        hideKeyboardSingleEvent.call()
        if (!isValidLoginFields(email, password)) {
            return
        }

        val credential = try {
            Credential.Builder(email).setPassword(password).build()
        } catch (e: Exception) {
            return
        }

        logInUser(email, password, credential)
    }

    fun onSendResetPasswordLinkClicked(email: String) {
        hideKeyboardSingleEvent.call()
        if (!isValidEmail(email)) {
            return
        }
        // No loading indicator is shown here; success emits a confirmation dialog titled with the
        // email string, and failure is mapped with the CHANGE_PASSWORD title.
        userRepository.resetUserPassword(email, {
            emailSentDialogLiveEvent.value = AuthenticationDialogData.GeneralDialogData(
                R.string.email,
                R.string.reset_password_email_sended
            )
        }, {
            errorLiveData.value = getAuthenticationErrors(AuthenticationErrorsType.CHANGE_PASSWORD, it)
        })
    }

    fun showUserNotLogged() {
        isLoggedLiveData.postValue(false)
    }

    /**
     * Clears stored preferences and the wishlist and marks the user as logged out.
     */
    fun logout() {
        PreferencesHelper.logout()
        isLoggedLiveData.postValue(false)
        wishListRepository.clearData()
    }

    fun viewAllFavoritesClicked() {
        favoritesClickedSingleEvent.call()
    }

    private fun isValidLoginFields(email: String, password: String) = isValidFields({
        validationHelper.validateUserFields(email, password)
    }, AuthenticationErrorsType.SIGN_IN)

    private fun isValidSignUpFields(
        email: String,
        password: String,
        firstName: String,
        lastName: String
    ) = isValidFields({
        validationHelper.validateUserFields(email, password, firstName, lastName)
    }, AuthenticationErrorsType.SIGN_UP)

    /**
     * The action returns a message resource id, or null when the input passes; for example, a
     * non-null id under SIGN_UP posts GeneralDialogData with the sign-up error title and that id,
     * and the caller receives false.
     */
    private fun isValidFields(action: () -> Int?, type: AuthenticationErrorsType): Boolean {
        val error = action.invoke()
        error ?: return true

        errorLiveData.postValue(getAuthenticationErrors(type, error))
        return false
    }

    private fun isValidEmail(email: String) = isValidFields(
        { validationHelper.validateUserFields(email) }, AuthenticationErrorsType.CHANGE_PASSWORD
    )

    /**
     * Posts the current login state; only when no user is logged in does it also fire
     * checkSmartLockSingleEvent.
     */
    private fun checkSession() {
        userRepository.isUserLoggedIn().run {
            isLoggedLiveData.postValue(this)
            if (this.not()) {
                checkSmartLockSingleEvent.call()
            }
        }
    }

    private fun logInUser(email: String, password: String, credential: Credential) {
        showLoading()
        authenticateUser(email, password, credential, AuthenticationErrorsType.SIGN_IN)
    }

    private fun createUser(
        firstName: String,
        lastName: String,
        email: String,
        password: String,
        credential: Credential
    ) {
        showLoading()
        // On success it chains into authenticateUser with the SIGN_UP type, so a failed login
        // right after account creation still shows the sign-up title; a creation failure goes
        // straight to accessFailure, so deleteCredentialSingleEvent does not fire.
        userRepository.createCustomer(firstName, lastName, email, password, {
            authenticateUser(email, password, credential, AuthenticationErrorsType.SIGN_UP)
        }, {
            accessFailure(it, AuthenticationErrorsType.SIGN_UP)
        })
    }

    private fun authenticateUser(
        email: String,
        password: String,
        credential: Credential,
        type: AuthenticationErrorsType
    ) {
        // The success value is passed through rawIdHelper before device identification; inside the
        // coroutine the steps run in order, so the dismiss event from onUserTokenReceived comes
        // before the cart fetch starts.
        userRepository.authenticateUser(email, password, {
            viewModelScope.launch {
                userParseRepository.identifyUserToDevice(rawIdHelper.rawId(it))
                AnalyticsHelper.logSignInSignUp()
                onUserTokenReceived(credential)
                cartRepository.fetchCart()
            }
        }, {
            authenticationFailure(credential, it, type)
        })
    }

    /**
     * call when we have the customer token
     */
    @VisibleForTesting
    internal fun onUserTokenReceived(credential: Credential) {
        // Uses value rather than postValue, so observers receive the credential at once;
        // checkSession then reposts the now logged-in state.
        saveCredentialSingleEvent.value = credential
        checkSession()
        hideLoading()
        // With dismissOnFinish set, a non-null paymentType is forwarded so the caller can continue
        // to payment; a null paymentType fires a plain dismiss.
        if (dismissOnFinish) {
            paymentType?.run {
                dismissLoginWithPaymentLiveEvent.postValue(this)
            } ?: run {
                dismissLoginLiveEvent.call()
            }
        }
    }

    private fun authenticationFailure(
        credential: Credential,
        exception: Exception,
        type: AuthenticationErrorsType
    ) {
        // Fires for both typed and credential-based logins, signalling the view to drop the
        // credential that just failed.
        deleteCredentialSingleEvent.value = credential
        accessFailure(exception, type)
    }

    private fun accessFailure(
        exception: Exception,
        type: AuthenticationErrorsType
    ) {
        // For a UserException, its message text wins and yields ApiErrorDialogData; when that is
        // null, its messageRes yields GeneralDialogData; when both are null, the default message
        // is used. Any other exception always yields the default message.
        val error = if (exception is UserException) {
            exception.message?.run {
                getAuthenticationErrors(type, this)
            } ?: exception.messageRes?.run {
                getAuthenticationErrors(type, this)
            } ?: getAuthenticationErrors(type, R.string.default_error_message)
        } else {
            getAuthenticationErrors(type, R.string.default_error_message)
        }
        errorLiveData.value = error
        hideLoading()
    }

    /**
     * The when covers all three error types, one title for each.
     */
    private fun getErrorTitle(type: AuthenticationErrorsType): Int {
        return when (type) {
            AuthenticationErrorsType.SIGN_UP -> R.string.sign_up_error
            AuthenticationErrorsType.SIGN_IN -> R.string.login_error
            AuthenticationErrorsType.CHANGE_PASSWORD -> R.string.change_password_error
        }
    }

    private fun getAuthenticationErrors(type: AuthenticationErrorsType, message: Int): AuthenticationDialogData =
        AuthenticationDialogData.GeneralDialogData(getErrorTitle(type), message)

    private fun getAuthenticationErrors(type: AuthenticationErrorsType, message: String): AuthenticationDialogData =
        AuthenticationDialogData.ApiErrorDialogData(getErrorTitle(type), message)

    /**
     * postValue lets repository callbacks toggle loading from any thread.
     */
    private fun hideLoading() {
        loadingLiveData.postValue(false)
    }

    private fun showLoading() {
        loadingLiveData.postValue(true)
    }
}
