package co.belvirex.app.utils.pokos

/**
 * A dialog with a message over a background image and one button.
 */
data class ImageWithMessageDialogData(
    val message: String,
    val backgroundUrl: String?,
    val addMargins: Boolean,
    val positiveMessage: String
)
