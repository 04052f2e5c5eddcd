package co.belvirex.app.utils.helpers

import android.content.DialogInterface
import co.belvirex.app.databinding.DialogInputBinding
import co.belvirex.app.utils.extensions.hideKeyboard

/**
 * Hides keyboard and dismisses the input dialog on button click
 */
class InputDialogHideKeyboardListener(
        private val binding: DialogInputBinding
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        // Hide keyboard
        // The keyboard is hidden first, so it does not stay open once the dialog closes.
        binding.input.hideKeyboard()

        // Dismiss dialog
        dialog.dismiss()
    }
}
