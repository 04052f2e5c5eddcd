package co.belvirex.app.utils.helpers

import android.app.Activity
import android.content.DialogInterface
import co.belvirex.app.databinding.DialogInputBinding
import co.belvirex.app.utils.extensions.hideKeyboard

/**
 * Click handler for the dialog's positive button: reads the typed text, hands it to
 * positiveAction, then closes the dialog.
 */
class InputDialogPositiveListener(
        private val binding: DialogInputBinding,
        private val activity: Activity,
        private val title: String,
        private val backgroundUrl: String,
        private val placeholderBackground: Int?,
        private val placeholder: String,
        private val isCentralizedText: Boolean?,
        private val positiveMessage: String,
        private val positiveAction: (input: String) -> Unit
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {

        // Hide keyboard
        // The keyboard is hidden before dismissing, so it does not stay open over the screen once
        // the dialog is gone.
        binding.input.hideKeyboard()

        // Call positive action listener
        // The text is read and passed on while the dialog is still showing, before dismiss().
        positiveAction(binding.input.text.toString())

        // Dismiss dialog
        dialog.dismiss()
    }
}
