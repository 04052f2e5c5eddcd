package co.belvirex.app.main.utils.dialogs

import android.app.Activity

import co.belvirex.app.R
import co.belvirex.app.utils.helpers.DialogHelper

/**
 * Asks before switching to another currency. onOk runs on confirm; onCancel runs when the dialog
 * goes away any other way (cancel, back or a tap outside).
 */
class CurrencyConfirmationDialog(
    private val currency: String,
    private val onOk: () -> Unit,
    private val onCancel: () -> Unit
) {

    fun showDialog(activity: Activity) {
        var isConfirmed = false
        DialogHelper.showAlertDialog(
            activity,
            title = activity.getString(R.string.currency_confirmation_title),
            message = activity.getString(R.string.currency_confirmation_message, currency),
            negativeButtonText = android.R.string.cancel,
            positiveCallback = {
                isConfirmed = true
                onOk()
            },
            // The dismiss listener also runs after OK, so it only cancels what was not confirmed.
            dismissCallback = {
                if (!isConfirmed) onCancel()
            }
        )
    }
}
