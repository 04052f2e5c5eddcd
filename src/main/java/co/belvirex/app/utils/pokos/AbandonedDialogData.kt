package co.belvirex.app.utils.pokos

import androidx.annotation.StringRes

/**
 * What the abandoned cart or checkout dialog shows: its title, the images of the items left
 * behind and the button text. With a cartUrl the button resumes that checkout, otherwise it opens
 * the cart.
 */
data class AbandonedDialogData(
    @StringRes val titleRes: Int,
    @StringRes val buttonTextRes: Int,
    val itemsUrls: List<String>,
    val cartUrl: String? = null
)
