package co.belvirex.app.modules.base

import android.content.Intent
import androidx.annotation.StringRes
import co.belvirex.app.R
import co.belvirex.app.models.cart.CartItem
import co.belvirex.app.utils.helpers.DialogHelper
import co.belvirex.app.utils.repositories.cart.CartRepository
import co.belvirex.app.utils.repositories.googlepayrepository.GooglePayCheckoutRepository

/**
 * A screen that can pay with Google Pay: for the whole cart or for one item bought at once. The
 * payment sheet answers in onActivityResult; a paid checkout goes on to the processing screen,
 * a failed one shows an error.
 */
abstract class GooglePayBaseActivity : BaseToolbarActivity() {

    /**
     * Pays for everything in the cart.
     */
    fun androidPayCheckout() {
        GooglePayCheckoutRepository.requestPayment(this, CartRepository.products, GOOGLE_PAY_REQUEST_CODE)
    }

    /**
     * Pays for this item alone, leaving the cart as it is.
     */
    protected open fun googlePayProductCheckout(cartItem: CartItem) {
        GooglePayCheckoutRepository.requestPayment(this, listOf(cartItem), GOOGLE_PAY_REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode != GOOGLE_PAY_REQUEST_CODE) return

        GooglePayCheckoutRepository.handlePaymentResult(
            resultCode,
            data,
            onSuccess = {
                startActivity(Intent().setClassName(packageName, PROCESSING_ACTIVITY))
            },
            onError = {
                DialogHelper.showErrorDialog(this, R.string.something_went_wrong)
            }
        )
    }

    /**
     * Shows the message, then closes the screen when the dialog goes away.
     */
    protected fun showErrorAndDismissObserver(@StringRes messageRes: Int) {
        DialogHelper.showErrorDialog(this, messageRes) {
            finish()
        }
    }

    companion object {
        private const val GOOGLE_PAY_REQUEST_CODE = 991
        private const val PROCESSING_ACTIVITY = "co.belvirex.app.checkout.modules.processing.ProcessingActivity"
    }
}
