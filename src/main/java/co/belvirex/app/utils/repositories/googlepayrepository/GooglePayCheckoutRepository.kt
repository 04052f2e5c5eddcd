package co.belvirex.app.utils.repositories.googlepayrepository

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import co.belvirex.app.models.cart.CartItem

/**
 * Stand-in for the Google Pay checkout (Google Play services' Wallet payments client and its
 * payment sheet), which cannot run here: Google Pay is never available, so a payment request is
 * answered at once, through the activity's onActivityResult, as an unpaid request, and no result
 * is ever a payment.
 */
object GooglePayCheckoutRepository {

    private const val RESULT_ERROR = Activity.RESULT_FIRST_USER
    private const val EXTRA_ERROR = "co.belvirex.app.googlepay.ERROR"
    private const val ERROR_UNAVAILABLE = "Google Pay is not available"

    /**
     * Whether the cart offers to pay with Google Pay.
     */
    fun isGooglePayEnabled(): Boolean = false

    /**
     * Asks to pay for these items; the answer comes to the activity's onActivityResult with this
     * request code.
     */
    fun requestPayment(activity: Activity, items: List<CartItem>, requestCode: Int) {
        val answer = Intent().putExtra(EXTRA_ERROR, ERROR_UNAVAILABLE)
        activity.createPendingResult(
            requestCode,
            answer,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        ).send(RESULT_ERROR)
    }

    /**
     * Reads the payment sheet's answer: a shopper who closed the sheet is told nothing, any other
     * answer is a failed payment, as no payment can be made without Google Pay.
     */
    fun handlePaymentResult(
        resultCode: Int,
        data: Intent?,
        onSuccess: () -> Unit,
        onError: (String?) -> Unit
    ) {
        if (resultCode == Activity.RESULT_CANCELED) return
        onError(data?.getStringExtra(EXTRA_ERROR))
    }
}
